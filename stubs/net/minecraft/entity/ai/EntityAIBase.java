// Stand-in for Minecraft 1.7.10's EntityAIBase (host, not shipped).
package net.minecraft.entity.ai;

/** One AI task: starts when shouldExecute, runs while continueExecuting; tasks sharing a mutex bit exclude each other. */
public abstract class EntityAIBase {
    private int mutexBits;

    public int getMutexBits() {
        return mutexBits;
    }

    public void setMutexBits(int bits) {
        mutexBits = bits;
    }

    public abstract boolean shouldExecute();

    public boolean continueExecuting() {
        return shouldExecute();
    }

    public void startExecuting() {
    }

    public void resetTask() {
    }

    public void updateTask() {
    }
}
