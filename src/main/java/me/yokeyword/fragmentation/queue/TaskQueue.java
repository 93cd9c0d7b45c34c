/*
 * Runs FragmentTasks one at a time with a pause after each. submit posts each task to the handler,
 * which appends it to the queue. The head task stays in the queue while its delay runs, so later
 * tasks wait behind it and a type 3 task can see a type 1 head. The task list is changed only
 * inside runnables posted to the handler.
 */
package me.yokeyword.fragmentation.queue;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.Queue;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportHelper;

/**
 * 事件队列
 */
public class TaskQueue {

    private Queue<FragmentTask> tasks = new LinkedList<>();
    private Handler handler;

    public TaskQueue(Handler handler) {
        this.handler = handler;
    }

    /**
     * 加入队列中
     */
    private void addToQueue(FragmentTask task) {
        this.tasks.add(task);

        //队列原本为空时立即执行
        if (tasks.size() == 1) {
            runNext();
        }
    }

    /**
     * 延迟任务
     * @param task 任务
     */
    private void scheduleDelayed(FragmentTask task) {

        //延迟时间取自当前Fragment，找不到时为300毫秒
        if (task.type == 1) {
            ISupportFragment top = SupportHelper.getTopFragment(task.fragmentManager);
            task.delay = (null == top) ? 300 : top.getSupportDelegate().getExitAnimDuration();
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The finished task is removed only now, so it keeps guarding the queue for its
                // whole delay.
                tasks.poll();//移除
                runNext();
            }
        }, task.delay);
    }

    /**
     * run the next command
     * 执行任务
     */
    private void runNext() {

        if (tasks.isEmpty()) {
            return;
        }

        FragmentTask nextTask = tasks.peek();//查找下一个任务,并不移除队列
        nextTask.execute();//执行fragment操作

        scheduleDelayed(nextTask);//进行延迟执行下一个任务
    }

    private boolean isBlocked(FragmentTask task) {

        //队首为类型1的任务时，类型3的任务不提交
        if (task.type == 3) {

            FragmentTask head = tasks.peek();
            if (head != null) {
                if (head.type == 1) {
                    return true;
                }
            }
        }

        return false;
    }

    /**
     * 提交任务
     */
    public void submit(final FragmentTask task) {

        //阻断
        if (isBlocked(task)) {
            return;
        }

        // Type 4 skips the handler and the queue only when nothing is queued and the caller is on
        // the main thread; otherwise it is queued like any other task.
        if (task.type == 4 && this.tasks.isEmpty() && Thread.currentThread() == Looper.getMainLooper().getThread()) {
            task.execute();
            return;
        }

        this.handler.post(new Runnable() {
            @Override
            public void run() {
                addToQueue(task);
            }
        });
    }
}
