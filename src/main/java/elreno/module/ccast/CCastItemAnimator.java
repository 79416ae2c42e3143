/*
 * Animates RecyclerView rows that expand or collapse when their selected state changes, and
 * finishes appearance, disappearance, persistence and any other change at once. animateChange
 * compares the row's expanded and selected flags to queue an OPEN or CLOSE entry in
 * mPendingAnimations. runPendingAnimations then starts an AnimatorSet for each entry and moves it
 * to mRunningAnimations. The shared listener sets the row's final expanded state, dispatches the
 * finish and drops the entry from both lists. A cancelled set is replaced by a short height
 * animation back to the initial row height, tagged with type 55.
 */
package elreno.module.ccast;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class CCastItemAnimator extends RecyclerView.ItemAnimator {
    private List<ChangeInfo> mPendingAnimations = new ArrayList<>();
    private List<ChangeInfo> mRunningAnimations = new ArrayList<>();

    /**
     * Pairs a holder with the animator started for it and its type; the type is rewritten to 55
     * once a cancel swaps in the height-reset animation.
     */
    private static class ChangeInfo {
        public static final int OPEN = 1;
        public static final int CLOSE = 2;

        public RecyclerView.ViewHolder holder;
        public AnimatorSet animator;
        public int animationType;

        public ChangeInfo(RecyclerView.ViewHolder holder, int animationType) {
            this.holder = holder;
            this.animationType = animationType;
        }

        /**
         * Entries of type 0 or 55 are skipped by runPendingAnimations.
         */
        public boolean hasAnimation() {
            return animationType != 0 && animationType != 55;
        }
    }

    @Override
    public boolean animateDisappearance(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ItemHolderInfo preLayoutInfo, @Nullable ItemHolderInfo postLayoutInfo) {
        // Returning false after dispatching tells RecyclerView that nothing is pending for this
        // holder, so no entry is queued.
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public boolean animateAppearance(@NonNull RecyclerView.ViewHolder viewHolder, @Nullable ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public boolean animatePersistence(@NonNull RecyclerView.ViewHolder viewHolder, @NonNull ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {
        dispatchAnimationFinished(viewHolder);
        return false;
    }

    @Override
    public boolean animateChange(@NonNull RecyclerView.ViewHolder oldHolder, @NonNull RecyclerView.ViewHolder newHolder, @NonNull ItemHolderInfo preLayoutInfo, @NonNull ItemHolderInfo postLayoutInfo) {
        // I don't think there's ever a times where we should get more than one gesture per row before a change
        // added a little extra polish by cancelling any current activity,
        // but kept the animation end listeners in place for premature finish of the view holder

        EvsListRow row = (EvsListRow) oldHolder.itemView;
        // An expanded row that is no longer selected gets a CLOSE; a collapsed row that is now
        // selected gets an OPEN.
        if(row.isExpanded() && !row.isSelected()) {
            cancelPendingAnimations(ChangeInfo.CLOSE);
            cancelRunningAnimations(ChangeInfo.CLOSE);
            // Any still-running set that targets the new holder's view is ended here, so its end
            // listener runs before the new entry is queued.
            endAnimation(newHolder);
            mPendingAnimations.add(new ChangeInfo(newHolder, ChangeInfo.CLOSE));
        } else if(!row.isExpanded() && row.isSelected()) {
            cancelPendingAnimations(ChangeInfo.OPEN);
            cancelRunningAnimations(ChangeInfo.OPEN);
            endAnimation(newHolder);
            mPendingAnimations.add(new ChangeInfo(newHolder, ChangeInfo.OPEN));
        } else {
            // Neither open nor close applies, so both holders are finished immediately; the new
            // one is finished only when it is a different object, which avoids a second dispatch
            // for the same holder.
            dispatchAnimationFinished(oldHolder);
            if(newHolder != oldHolder) {
                dispatchAnimationFinished(newHolder);
            }
            return false;
        }

        return true;
    }

    /**
     * Walks backwards and only touches entries of the given type that already have an animator.
     * Update listeners are detached so they receive no further frames, and the cancel then reaches
     * the listener's onAnimationCancel, which starts the height reset.
     */
    private void cancelAnimations(int animationType, List<ChangeInfo> changeList) {
        for(int i = changeList.size() - 1; i >= 0; i--) {
            ChangeInfo info = changeList.get(i);

            if (info.animationType == animationType && info.animator != null) {
                List<Animator> animList = info.animator.getChildAnimations();
                for(Animator anim : animList) {
                    if(anim instanceof ValueAnimator) {
                        ((ValueAnimator) anim).removeAllUpdateListeners();
                    }
                }

                info.animator.cancel();
            }
        }
    }

    private void cancelPendingAnimations(int animationType) {
        cancelAnimations(animationType, mPendingAnimations);
    }

    private void cancelRunningAnimations(int animationType) {
        cancelAnimations(animationType, mRunningAnimations);
    }

    @Override
    public void runPendingAnimations() {
        if(!mPendingAnimations.isEmpty()) {
            // Iterates from the end because the start methods remove each entry from
            // mPendingAnimations while the loop is running.
            for(int i = mPendingAnimations.size() - 1; i >= 0; i--) {
                ChangeInfo info = mPendingAnimations.get(i);
                if(!info.hasAnimation()) {
                    continue; // nop
                }

                switch(info.animationType) {
                    case ChangeInfo.OPEN:
                        startOpenAnimation(info);
                        break;
                    case ChangeInfo.CLOSE:
                        startCloseAnimation(info);
                        break;
                }
            }
        }
    }

    private Animator.AnimatorListener generateAnimationListener(final ChangeInfo info) {
        return new Animator.AnimatorListener() {
            // Set by onAnimationCancel so that the end callback, which Animator also delivers
            // after a cancel, neither applies the final state nor removes the entry.
            boolean cancelled = false;

            @Override
            public void onAnimationStart(Animator animation) { }

            @Override
            public void onAnimationEnd(Animator animation) {
                if(cancelled) {
                    return;
                }

                if(animation instanceof AnimatorSet) {
                    for(Animator anim : ((AnimatorSet) animation).getChildAnimations()) {
                        // Only the first child that targets a row updates it, so setExpanded and
                        // loadThumbnails run once per set rather than once for each of its three
                        // animators.
                        if(anim instanceof ObjectAnimator && endObjectAnimator((ObjectAnimator)anim)) {
                            // the row state only needs to be updated once
                            break;
                        }
                    }
                } else if (animation instanceof ObjectAnimator) {
                    endObjectAnimator((ObjectAnimator) animation);
                }

                // Removing the entry from both lists lets isRunning report false once the last
                // entry finishes.
                dispatchAnimationFinished(info.holder);
                mPendingAnimations.remove(info);
                mRunningAnimations.remove(info);
            }

            private boolean endObjectAnimator(ObjectAnimator animation) {
                if(animation.getTarget() != null && animation.getTarget() instanceof EvsListRow) {
                    EvsListRow row = (EvsListRow) animation.getTarget();

                    switch(info.animationType) {
                        case ChangeInfo.OPEN:
                            row.setExpanded(true);
                            row.loadThumbnails(); // we waited until the animation was done to load the thumbs
                            break;
                        case ChangeInfo.CLOSE:
                        // Type 55 marks the height reset started after a cancel, and like a close
                        // it leaves the row collapsed.
                        case 55:
                            row.setExpanded(false);
                            break;
                    }

                    return true;
                }

                return false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {
                // The reset animation carries a listener from this same factory with type 55, so
                // cancelling it returns here and skips the cast below, which expects an
                // AnimatorSet.
                if(info.animationType == 55) {
                    // ignore if we're already in the process
                    return;
                }

                cancelled = true;
                for(Animator anim : ((AnimatorSet) animation).getChildAnimations()) {
                    if(!(anim instanceof ObjectAnimator)) {
                        continue;
                    }

                    ObjectAnimator obj = (ObjectAnimator) anim;
                    if(obj.getTarget() != null && obj.getTarget() instanceof EvsListRow) {
                        EvsListRow row = (EvsListRow) obj.getTarget();
                        // Reuses the same ChangeInfo with its type changed to 55, so the new
                        // listener collapses the row and dispatches the finish when the 50 ms
                        // animation ends; until then the entry stays in mRunningAnimations.
                        ObjectAnimator adjustHeight = ObjectAnimator.ofInt(row, "height", row.getInitialRowHeight());
                        adjustHeight.setDuration(50);
                        info.animationType = 55;
                        adjustHeight.addListener(generateAnimationListener(info));
                        adjustHeight.start();

                        break; // avoiding starting a race for the more than one animator in change events
                    }
                }
            }

            @Override
            public void onAnimationRepeat(Animator animation) { }
        };
    }

    private void startOpenAnimation(ChangeInfo info) {
        EvsListRow row = (EvsListRow) info.holder.itemView;

        // The three properties move together: height to the expected expanded height,
        // thumbnailViewWidth to 0 and thumbnailViewScaleX to 0. startCloseAnimation runs them back
        // to the initial row height, the main thumb width and 1.
        ObjectAnimator adjustHeight = ObjectAnimator.ofInt(row, "height", row.getExpectedHeight());
        ObjectAnimator rotateCaret = ObjectAnimator.ofInt(row, "thumbnailViewWidth", 0);
        ObjectAnimator collapseScale = ObjectAnimator.ofFloat(row, "thumbnailViewScaleX", 0f);

        AnimatorSet openSet = new AnimatorSet();
        openSet.playTogether(adjustHeight, rotateCaret, collapseScale);
        openSet.addListener(generateAnimationListener(info));
        openSet.start();

        // Storing the set lets cancelAnimations and endAnimation find it, and moving the entry
        // from pending to running keeps isRunning true while it plays.
        info.animator = openSet;
        mPendingAnimations.remove(info);
        mRunningAnimations.add(info);
    }

    private void startCloseAnimation(ChangeInfo info) {
        EvsListRow row = (EvsListRow) info.holder.itemView;

        ObjectAnimator obj = ObjectAnimator.ofInt(row, "height", row.getInitialRowHeight());
        ObjectAnimator rotateCaret = ObjectAnimator.ofInt(row, "thumbnailViewWidth", row.getMainThumbWidth());
        ObjectAnimator collapseScale = ObjectAnimator.ofFloat(row, "thumbnailViewScaleX", 1f);

        AnimatorSet animSet = new AnimatorSet();
        animSet.playTogether(obj, rotateCaret, collapseScale);
        animSet.addListener(generateAnimationListener(info));
        animSet.start();

        info.animator = animSet;
        mPendingAnimations.remove(info);
        mRunningAnimations.add(info);
    }

    @Override
    public void endAnimation(@NonNull RecyclerView.ViewHolder item) {
        for(int i = mRunningAnimations.size() - 1; i >= 0; i--) {
            ChangeInfo info = mRunningAnimations.get(i);
            AnimatorSet set = info.animator;

            for(Animator anim : set.getChildAnimations()) {
                if (anim instanceof ObjectAnimator) {
                    ObjectAnimator obj = (ObjectAnimator) anim;
                    // A set is ended when any of its children targets this holder's view; end runs
                    // the listener, which applies the final expanded state and finishes the
                    // holder.
                    if(obj.getTarget() != null && obj.getTarget().equals(item.itemView)) {
                        set.end();
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void endAnimations() {
        // Pending entries were never started, so they are dropped and finished directly; running
        // sets are ended, and their own listeners remove them.
        for(int i = mPendingAnimations.size() - 1; i >= 0; i--) {
            ChangeInfo info = mPendingAnimations.remove(i);
            dispatchAnimationFinished(info.holder);
        }

        for(int i = mRunningAnimations.size() - 1; i >= 0; i--) {
            ChangeInfo info = mRunningAnimations.get(i);
            AnimatorSet set = info.animator;

            if(set != null) {
                set.end();
            }
        }
    }

    @Override
    public boolean isRunning() {
        // True while any entry is queued or animating.
        return !mPendingAnimations.isEmpty() || !mRunningAnimations.isEmpty();
    }
}
