package application;

import analytics4.Tracker;
import app.analytics5.EventSink;

/** What the application component hands to the splash: the analytics tracker and the support log. */
public interface ApplicationDependencies {
  Tracker getTracker();

  EventSink getSupportLog();
}
