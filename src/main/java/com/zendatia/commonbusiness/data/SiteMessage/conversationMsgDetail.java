/*
 * Holds the detail of one in-site message as two plain parts: TemplateSetInfoBean, with the
 * template type, template text and jump options, and UserStationMsgInfoBean, with the message
 * record for a user. As in the conversation entity, each class is only getters and setters over
 * private fields with no checks. Unset ints read 0, and unset objects and strings read null.
 */
package com.zendatia.commonbusiness.data.SiteMessage;

/**
 * 实体类： 站内信会话详情
 */
public class conversationMsgDetail {

    /**
     * Either part can be null until it is set, so callers check each one separately.
     */
    private TemplateSetInfoBean template_set_info;
    private UserStationMsgInfoBean user_station_msg_info;

    public TemplateSetInfoBean getTemplate_set_info() {
        return template_set_info;
    }

    public void setTemplate_set_info(TemplateSetInfoBean template_set_info) {
        this.template_set_info = template_set_info;
    }

    public UserStationMsgInfoBean getUser_station_msg_info() {
        return user_station_msg_info;
    }

    public void setUser_station_msg_info(UserStationMsgInfoBean user_station_msg_info) {
        this.user_station_msg_info = user_station_msg_info;
    }

    public static class TemplateSetInfoBean {

        private int conversation_type_id;  //会话类型id
        private String template_type;  //模板类型
        /**
         * An object here, while UserStationMsgInfoBean keeps its options_data as plain text.
         */
        private OptionsBean options;
        private String template;      //动态模板

        public int getConversation_type_id() {
            return conversation_type_id;
        }

        public void setConversation_type_id(int conversation_type_id) {
            this.conversation_type_id = conversation_type_id;
        }

        public String getTemplate_type() {
            return template_type;
        }

        public void setTemplate_type(String template_type) {
            this.template_type = template_type;
        }

        public OptionsBean getOptions() {
            return options;
        }

        public void setOptions(OptionsBean options) {
            this.options = options;
        }

        public String getTemplate() {
            return template;
        }

        public void setTemplate(String template) {
            this.template = template;
        }

        /**
         * Three String fields with no logic; jump_target and app_jump_target are separate values,
         * and nothing here chooses between them.
         */
        public static class OptionsBean {

            private String tag;
            private String jump_target;
            private String app_jump_target;

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public String getJump_target() {
                return jump_target;
            }

            public void setJump_target(String jump_target) {
                this.jump_target = jump_target;
            }

            public String getApp_jump_target() {
                return app_jump_target;
            }

            public void setApp_jump_target(String app_jump_target) {
                this.app_jump_target = app_jump_target;
            }
        }
    }

    public static class UserStationMsgInfoBean {

        private int msg_user_id;  //要发送的用户编号
        private int msg_group_id;  //会话组id
        private String content;
        /**
         * Raw text, unlike the OptionsDataBean object that conversation holds under the same name;
         * nothing in this class parses it.
         */
        private String options_data;
        private int msg_user_status;     //消息状态
        /**
         * Kept as a String, so no date parsing or time zone handling happens here.
         */
        private String created_at;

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

        public String getOptions_data() {
            return options_data;
        }

        public void setOptions_data(String options_data) {
            this.options_data = options_data;
        }

        public int getMsg_user_status() {
            return msg_user_status;
        }

        public void setMsg_user_status(int msg_user_status) {
            this.msg_user_status = msg_user_status;
        }

        public String getCreated_at() {
            return created_at;
        }

        public void setCreated_at(String created_at) {
            this.created_at = created_at;
        }
    }
}
