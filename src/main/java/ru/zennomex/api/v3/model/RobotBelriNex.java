/*
 * Holds the JSON object that RobotResponse keeps under "port_queue": an availability flag plus a
 * nested RobotBelriNexDetails. Gson fills both fields by their serialized names, and a key missing
 * from the JSON leaves its field null. Callers can also build one by chaining available(...) and
 * queue(...), since each returns the same instance.
 */
package ru.zennomex.api.v3.model;

import android.support.v4.media.f_2;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;

import format.FieldAppender;

import text.Continuation2;

public class RobotBelriNex {

    @SerializedName("available")
    private Boolean available = null;

    @SerializedName("queue")
    private RobotBelriNexDetails queue = null;

    /**
     * Returns "null" for a null field and otherwise puts four extra spaces after each newline, so
     * a nested object's multi-line text lines up under its label; for example "a {\n}" becomes "a
     * {\n    }".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public RobotBelriNex available(Boolean available) {
        this.available = available;
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        RobotBelriNex other = (RobotBelriNex) o;
        // Objects.equals counts two nulls as equal, so two empty instances are equal; queue is
        // compared through RobotBelriNexDetails.equals.
        return Objects.equals(this.available, other.available)
         && Objects.equals(this.queue, other.queue);
    }

    public RobotBelriNexDetails getQueue() {
        return this.queue;
    }

    @Override
    public int hashCode() {
        // The hash follows the same fields in the same order as equals, which keeps equal objects
        // on equal hashes.
        return Objects.hash(new Object[]{this.available, this.queue});
    }

    public Boolean isAvailable() {
        return this.available;
    }

    public RobotBelriNex queue(RobotBelriNexDetails queue) {
        this.queue = queue;
        return this;
    }

    public void setAvailable(Boolean available) {
        this.available = available;
    }

    public void setQueue(RobotBelriNexDetails queue) {
        this.queue = queue;
    }

    @Override
    public String toString() {
        // Each field goes through toIndentedString before it is added after its label, so a null
        // queue prints as "null" rather than failing.
        StringBuilder sb = f_2.a("class RobotBelriNex {\n", "    available: ");
        FieldAppender.append(sb, this.toIndentedString(this.available), "\n", "    queue: ");
        return Continuation2.finish(sb, this.toIndentedString(this.queue), "", "");
    }
}
