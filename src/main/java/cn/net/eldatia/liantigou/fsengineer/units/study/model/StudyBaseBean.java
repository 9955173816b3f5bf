/*
 * Public-field data holders for a study item with its labels, plus a serializable chat-room
 * description that pairs a room identifier with an admin and a user account, each an account name
 * and a sig string.
 */
package cn.net.eldatia.liantigou.fsengineer.units.study.model;

import java.io.Serializable;
import java.util.List;

public class StudyBaseBean {

    public Base base;
    public List<String> label;

    public static class Base {

        public String id;
        public String name;
        public String img;
        public String url;
        public int download;
        public String sd_url;
        public int process;


    }

    /**
     * ChatRoom, Data and Account are all Serializable, so the whole chat-room graph can go through
     * Java serialization; Base and the outer class are not.
     */
    public static class ChatRoom implements Serializable {


        public Data data;
        public String name;

        public static class Data implements Serializable {
            public Account admin, user;
            public String chatroom;
        }

        public static class Account implements Serializable {
            public String account;
            public String sig;
        }

    }
}
