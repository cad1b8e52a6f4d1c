/*
 * Holds one message string that cannot change. Receivers pick which list to refresh by comparing
 * it.
 */
package cn.dordanor.SlingCart.event;

/**
 * EventBus 消息：身份 "1"/"2"/"3" 刷新首页列表，"xiangmu"、"qiuzhi"、"zhaohuo"、"zhaopin"、"dingdan" 刷新对应列表。
 */
public class MessageEvent {
    private String msg;

    public MessageEvent(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
