/*
 * Holds one in-site message conversation as plain fields with getters and setters and no logic of
 * its own. The data nests three levels. conversation carries a ConversationMsgInfoBean for its
 * message, and that carries an OptionsDataBean with extra message fields such as an order number,
 * a jump link and a verification code. Nothing here validates or fills values, so int fields read
 * 0, and String or nested fields read null, until they are set.
 */
package com.zendatia.commonbusiness.data.SiteMessage;

/**
 * 实体类： 站内信会话对象
 */
public class conversation {

    private int conversation_id;//会话组id
    private String conversation_title; //会话tab标题
    private int cover_attachment_id;  //会话组icon图片id
    private String cover_filename;    //会话组icon路径
    private String conversation_alias;  //会话组别名
    private int conversation_status;  //会话信息组状态
    /**
     * May be null, so a caller reaching message content or its options_data goes through two
     * objects, either of which may be absent.
     */
    private ConversationMsgInfoBean conversation_msg_info; //消息信息
    /**
     * Held separately from cover_filename; nothing in this class derives one from the other.
     */
    private String cover_url;

    public int getConversation_id() {
        return conversation_id;
    }

    public void setConversation_id(int conversation_id) {
        this.conversation_id = conversation_id;
    }

    public String getConversation_title() {
        return conversation_title;
    }

    public void setConversation_title(String conversation_title) {
        this.conversation_title = conversation_title;
    }

    public int getCover_attachment_id() {
        return cover_attachment_id;
    }

    public void setCover_attachment_id(int cover_attachment_id) {
        this.cover_attachment_id = cover_attachment_id;
    }

    public String getCover_filename() {
        return cover_filename;
    }

    public void setCover_filename(String cover_filename) {
        this.cover_filename = cover_filename;
    }

    public String getConversation_alias() {
        return conversation_alias;
    }

    public void setConversation_alias(String conversation_alias) {
        this.conversation_alias = conversation_alias;
    }

    public int getConversation_status() {
        return conversation_status;
    }

    public void setConversation_status(int conversation_status) {
        this.conversation_status = conversation_status;
    }

    /**
     * Returns the nested object itself, so changes made through it alter this conversation.
     */
    public ConversationMsgInfoBean getConversation_msg_info() {
        return conversation_msg_info;
    }

    public void setConversation_msg_info(ConversationMsgInfoBean conversation_msg_info) {
        this.conversation_msg_info = conversation_msg_info;
    }

    public String getCover_url() {
        return cover_url;
    }

    public void setCover_url(String cover_url) {
        this.cover_url = cover_url;
    }

    /**
     * Static nested class, so it can be created and filled without a conversation instance.
     */
    public static class ConversationMsgInfoBean {

        private int msg_user_id;     //收件人编号
        /**
         * Its comment gives it the same meaning as conversation_id in the outer class, but nothing
         * here keeps the two values equal.
         */
        private int msg_group_id;    //会话组id
        private String content;      //消息内容
        /**
         * An object here, while the detail entity stores its options_data as a String.
         */
        private OptionsDataBean options_data;  //消息附加数据
        /**
         * A plain int; this class attaches no meaning to particular values.
         */
        private int msg_user_status;  //已读状态

        public int getMsg_user_id() {
            return msg_user_id;
        }

        public void setMsg_user_id(int msg_user_id) {
            this.msg_user_id = msg_user_id;
        }

        public int getMsg_group_id() {
            return msg_group_id;
        }

        public void setMsg_group_id(int msg_group_id) {
            this.msg_group_id = msg_group_id;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public OptionsDataBean getOptions_data() {
            return options_data;
        }

        public void setOptions_data(OptionsDataBean options_data) {
            this.options_data = options_data;
        }

        public int getMsg_user_status() {
            return msg_user_status;
        }

        public void setMsg_user_status(int msg_user_status) {
            this.msg_user_status = msg_user_status;
        }

        /**
         * Every field is a String, including expire_date and valid_time, so any parsing or
         * comparison of them happens outside this class.
         */
        public static class OptionsDataBean {

            private String order_sn;     //订单编号
            private String expire_date;  //到期日期
            private String jump_url;     //动态跳转链接
            private String mobile;       //动态手机号码
            private String mark;         //动态备注
            private String phone_code;   //动态手机验证码
            private String valid_time;   //有效时间

            public String getOrder_sn() {
                return order_sn;
            }

            public void setOrder_sn(String order_sn) {
                this.order_sn = order_sn;
            }

            public String getExpire_date() {
                return expire_date;
            }

            public void setExpire_date(String expire_date) {
                this.expire_date = expire_date;
            }

            public String getJump_url() {
                return jump_url;
            }

            public void setJump_url(String jump_url) {
                this.jump_url = jump_url;
            }

            public String getMobile() {
                return mobile;
            }

            public void setMobile(String mobile) {
                this.mobile = mobile;
            }

            public String getMark() {
                return mark;
            }

            public void setMark(String mark) {
                this.mark = mark;
            }

            public String getPhone_code() {
                return phone_code;
            }

            public void setPhone_code(String phone_code) {
                this.phone_code = phone_code;
            }

            public String getValid_time() {
                return valid_time;
            }

            public void setValid_time(String valid_time) {
                this.valid_time = valid_time;
            }
        }
    }
}
