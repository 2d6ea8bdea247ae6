/*
 * Models one chat comment as Gson maps it: a long id, the comment text, a long date, int viewed
 * and byuser values, and a file link string. It has no parcel support and reaches callers inside
 * the list that ChatGetCommentsData holds. toString renders every field as quoted JSON-like text.
 */
package ru.zennomex.driver.api.data.chat;

import com.google.gson.annotations.SerializedName;

public class Comment {
    @SerializedName("id")
    private long id;
    @SerializedName("comment")
    private String comment;
    /**
     * A long carried as a bare number; nothing in the code converts it or gives it a unit.
     */
    @SerializedName("date")
    private long date;
    @SerializedName("viewed")
    private int viewed;
    /**
     * Gson matches the lowercase key byuser from the annotation, not the Java field name byUser.
     */
    @SerializedName("byuser")
    private int byUser;
    @SerializedName("file_link")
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
        // Every value is quoted whatever its type, so id 7 appears as "id":"7", and a null comment
        // or fileLink prints as null inside the quotes.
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
