/*
 * Abstract unit of work run by TaskQueue; subclasses implement execute() and the public fields
 * steer how it is queued.
 */
package me.yokeyword.fragmentation.queue;

import androidx.fragment.app.FragmentManager;

/**
 * 任务
 */
public abstract class FragmentTask {
    // 1：延迟时间取当前Fragment的时长；3：队首为类型1时不提交；4：队列为空且在主线程时直接执行
    public int type = 0;
    /**
     * Milliseconds to wait after execute() before the next task runs; for type 1 the queue
     * overwrites it.
     */
    public long delay = 0;
    public FragmentManager fragmentManager;

    public FragmentTask() {
    }

    public FragmentTask(int type) {
        this.type = type;
    }

    public FragmentTask(int type,FragmentManager fragmentManager) {
        this(type);
        this.fragmentManager = fragmentManager;
    }

    /**
     * 执行
     */
    public abstract void execute();
}
