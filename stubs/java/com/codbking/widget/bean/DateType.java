/*
 * Stand-in for codbking's DatePickDialog (com.codbking.widget.bean.DateType), which no Maven
 * repository serves. Only what the app uses, written from its callers.
 */
package com.codbking.widget.bean;

/** DatePickDialog 显示的列。 */
public enum DateType {
    /** 年、月、日 */
    TYPE_YMD
}
