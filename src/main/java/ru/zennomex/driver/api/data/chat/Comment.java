package ru.zennomex.driver.api.data.chat;

import mg.b_2;

public class Comment {
    @b_2("id")
    private long id;
    @b_2("comment")
    private String comment;
    @b_2("date")
    private long date;
    @b_2("viewed")
    private int viewed;
    @b_2("byuser")
    private int byUser;
    @b_2("file_link")
    private String fileLink;

    public int getByUser() {
        return byUser;
    }

    public String getComment() {
        return comment;
    }

    public long getDate() {
        return date;
    }

    public String getFileLink() {
        return fileLink;
    }

    public long getId() {
        return id;
    }

    public int getViewed() {
        return viewed;
    }

    public void setByUser(int byUser) {
        this.byUser = byUser;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public void setDate(long date) {
        this.date = date;
    }

    public void setFileLink(String fileLink) {
        this.fileLink = fileLink;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setViewed(int viewed) {
        this.viewed = viewed;
    }

    @Override
    public String toString() {
        StringBuilder s = new StringBuilder();
        s.append("{\"Comment\":{\"id\":\"").append(id);
        s.append("\", \"comment\":\"").append(comment);
        s.append("\", \"date\":\"").append(date);
        s.append("\", \"viewed\":\"").append(viewed);
        s.append("\", \"byUser\":\"").append(byUser);
        s.append("\", \"fileLink\":\"").append(fileLink);
        s.append("");
        return s.toString();
    }
}
