package com.gartetro.iab.internal.tasks.manager;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the SDK's background tasks one after the other.
 */
public class TaskManager {
  private final ExecutorService executor = Executors.newSingleThreadExecutor();

  public void addTask(Runnable task) {
    executor.execute(task);
  }
}
