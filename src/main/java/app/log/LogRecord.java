/*
 * Record placed on a queue by QueueLogger; it carries only the logger that produced it.
 */
package app.log;

import app.log.b_2;

import logging.DelegatingLogger;

public class LogRecord implements b_2 {
  public DelegatingLogger source;
}
