/*
 * Stand-in for codbking's DatePickDialog (com.codbking.widget.OnSureLisener), which no Maven
 * repository serves. Only what the app uses, written from its callers.
 */
package com.codbking.widget;

import java.util.Date;

/** DatePickDialog 点“确定”时收到所选日期。 */
public interface OnSureLisener {
    void onSure(Date date);
}
