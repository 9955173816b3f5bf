/*
 * Plain data holder for one chat-room message: sender name, text, the IM message element type, and
 * an optional image given by its URL.
 */
package cn.net.eldatia.liantigou.fsengineer.units.study.model;

import com.tencent.imsdk.TIMElemType;

public class ChatRoomBean {
    public String name;
    public String text;
    public TIMElemType type;
    public Image image;

    public static class Image {
        public String url;

        public Image(String url) {
            this.url = url;
        }
    }
}
