/*
 * A subject group and its children, both Serializable so they can be stored as Intent or Bundle
 * extras.
 */
package cn.net.eldatia.liantigou.fsengineer.model;

import java.io.Serializable;
import java.util.List;

/**
 * 科目分组
 */
public class SubjectGroupBean implements Serializable {
    public String name;
    public List<ChildBean> child;

    public static class ChildBean implements Serializable {
        public String name;
    }
}
