package ru.zennomex.api.v3.model;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/** The body of slogs: the support logs sent together. */
public class Slogs {
  @SerializedName("logs")
  private List<Slog> logs = null;

  public Slogs addLogsItem(Slog logsItem) {
    if (this.logs == null) {
      this.logs = new ArrayList<>();
    }
    this.logs.add(logsItem);
    return this;
  }
}
