/*
 * Logger adapter: each call to a appends a new LogRecord to the queue supplied by the caller, with
 * the record pointing back at the source logger.
 */
package app.log;

import java.util.Queue;

import eq.b_2;

import logging.DelegatingLogger;

public class QueueLogger implements b_2 {
  public String name;
  public DelegatingLogger source;
  public Queue<LogRecord> queue;

  public QueueLogger(
      DelegatingLogger source,
      Queue<LogRecord> queue) {
    this.source = source;
    // The name is copied once here, so getName does not see later changes to source.loggerName.
    this.name = source.loggerName;
    this.queue = queue;
  }

  @Override
  public void a(String msg, Throwable t) {
    LogRecord r = new LogRecord();
    System.currentTimeMillis();
    r.source = this.source;
    Thread.currentThread().getName();

    // The queue belongs to the caller, who sees each added record in order.
    queue.add(r);
  }

  @Override
  public java.lang.String getName() {
    return this.name;
  }
}
