/*
 * Lazily created singleton that builds four executors at construction: a fixed pool of 5 threads,
 * a single-thread executor, a cached pool and a scheduled pool with 4 core threads. Only the fixed
 * pool is exposed, and it is rebuilt on access once it has been shut down.
 */
package com.talvavan.lib.base.utils;

/**
 * 线程池管理
 */
public class ThreadPoolManager {

  // 实现单例
  private ThreadPoolManager() {
  }

  /**
   * volatile lets the double-checked locking in getInstance publish a fully constructed instance,
   * including the pools set in the initializer block.
   */
  private static volatile ThreadPoolManager instance;

  public static ThreadPoolManager getInstance() {
    if (instance == null) {
      synchronized (ThreadPoolManager.class) {
        if (instance == null) {
          instance = new ThreadPoolManager();
        }
      }
    }
    return instance;
  }
  private java.util.concurrent.ExecutorService fixedPool;
  private java.util.concurrent.ExecutorService singlePool;
  private java.util.concurrent.ExecutorService cachedPool;
  private java.util.concurrent.ScheduledExecutorService scheduledPool;

  {
    // The initializer block runs as part of the constructor, so creating the singleton creates all
    // four pools together.
    fixedPool = createFixedPool();
    singlePool = createSinglePool();
    cachedPool = createCachedPool();
    scheduledPool = createScheduledPool();
  }

  // 创建可缓存的线程池
  private java.util.concurrent.ExecutorService createCachedPool() {
    return java.util.concurrent.Executors.newCachedThreadPool();
  }

  private java.util.concurrent.ExecutorService createFixedPool() {
    return java.util.concurrent.Executors.newFixedThreadPool(5);
  }

  private java.util.concurrent.ScheduledExecutorService createScheduledPool() {
    return java.util.concurrent.Executors.newScheduledThreadPool(4);
  }

  private java.util.concurrent.ExecutorService createSinglePool() {
    return java.util.concurrent.Executors.newSingleThreadExecutor();
  }

  //获取固定数量的线程池
  public java.util.concurrent.ExecutorService getFixedPool() {
    // After a shutdown the next call installs a new pool, while a caller keeping the old reference
    // still holds the shut-down executor.
    if (fixedPool == null || fixedPool.isShutdown()) {
      fixedPool = createFixedPool();
    }
    return fixedPool;
  }
}
