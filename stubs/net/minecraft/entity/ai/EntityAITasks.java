// Stand-in for Minecraft 1.7.10's EntityAITasks (host, not shipped).
package net.minecraft.entity.ai;

import java.util.ArrayList;
import java.util.List;

/** An entity's task list, run each tick in priority order (lower number first). */
public class EntityAITasks {
    public static class EntityAITaskEntry {
        public final int priority;
        public final EntityAIBase action;
        public boolean running;

        EntityAITaskEntry(int priority, EntityAIBase action) {
            this.priority = priority;
            this.action = action;
        }
    }

    public final List<EntityAITaskEntry> taskEntries = new ArrayList<>();

    public void func_75776_a(int priority, EntityAIBase task) {
        int i = 0;
        while (i < taskEntries.size() && taskEntries.get(i).priority <= priority) {
            i++;
        }
        taskEntries.add(i, new EntityAITaskEntry(priority, task));
    }

    /** No running task of higher priority (lower number) shares a mutex bit with it. */
    private boolean canUse(EntityAITaskEntry e) {
        for (EntityAITaskEntry o : taskEntries) {
            if (o != e && o.running && o.priority < e.priority && (o.action.getMutexBits() & e.action.getMutexBits()) != 0) {
                return false;
            }
        }
        return true;
    }

    /**
     * Stops tasks that may not continue, starts those that should run (stopping running tasks of lower
     * priority that share a mutex bit), then updates the running ones.
     */
    public void onUpdateTasks() {
        for (EntityAITaskEntry e : new ArrayList<>(taskEntries)) {
            if (e.running && (!canUse(e) || !e.action.continueExecuting())) {
                e.running = false;
                e.action.resetTask();
            } else if (!e.running && canUse(e) && e.action.shouldExecute()) {
                for (EntityAITaskEntry o : taskEntries) {
                    if (o.running && o.priority > e.priority && (o.action.getMutexBits() & e.action.getMutexBits()) != 0) {
                        o.running = false;
                        o.action.resetTask();
                    }
                }
                e.running = true;
                e.action.startExecuting();
            }
        }
        for (EntityAITaskEntry e : new ArrayList<>(taskEntries)) {
            if (e.running) {
                e.action.updateTask();
            }
        }
    }
}
