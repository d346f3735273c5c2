package app.download.model;

import java.util.List;

/**
 * One group of a grouped list: its title and its items.
 */
public class FatherGroupBean<T> {
    public String title;
    public List<T> children;

    public FatherGroupBean(String title, List<T> children) {
        this.title = title;
        this.children = children;
    }
}
