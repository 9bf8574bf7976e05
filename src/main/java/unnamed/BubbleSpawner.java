package unnamed;

import xyz.dalvidex.android.view.BubbleLayout;

/**
 * Loops until interrupted, adding one randomized bubble to the layout's list on each pass while
 * the layout is not paused.
 */
public class BubbleSpawner extends Thread{
    final BubbleLayout layout;

    public BubbleSpawner(BubbleLayout layout) {
        this.layout = layout;
    }

    public void run(){
        while(!isInterrupted()){
            //Check if we're paused
            if(!BubbleLayout.isPaused(layout)){
                //Add a random delay before spawning
                try {
                    // nextInt(2) yields 0 or 1, so the delay is either 0 or 500 ms.
                    Thread.sleep(500 * BubbleLayout.getRandom(layout).nextInt(2));
                } catch (InterruptedException e) {
                    // the owner stops the spawner
                    return;
                }

                Bubble bubble = new Bubble(layout);
                // Zero is rejected, so size is 1 to 69.
                int size = 0;
                while(size==0)
                    size = BubbleLayout.getRandom(layout).nextInt(70);
                // Values below 1 are rejected, so speed falls in [1, 5).
                float speed = 0;
                while(speed<1)
                    speed=BubbleLayout.getRandom(layout).nextFloat()*5;
                bubble.setSize(size);
                bubble.setSpeed(speed);
                bubble.setRadius(BubbleLayout.getDiameter(layout)/2);
                bubble.setOffset(BubbleLayout.getSpawnOffset(layout));
                // Zero is rejected. After doubling, drift lies in [-1, 1) and is never 0.
                float drift = 0;
                while(drift==0)
                    drift=BubbleLayout.getRandom(layout).nextFloat()-0.5f;
                bubble.setDrift(drift*2);
                BubbleLayout.getBubbles(layout).add(bubble);
            }
        }
    }
}
