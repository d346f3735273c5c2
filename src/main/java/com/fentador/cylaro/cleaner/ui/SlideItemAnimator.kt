/*
 * Animates RecyclerView removals by sliding items left off-screen, and moves by sliding items
 * vertically into their new slot. Adds and changes get no animation. animateRemove and animateMove
 * only queue holders. runPendingAnimations starts the queued removals, and the first removal to
 * end starts all queued moves, so the remaining items close the gap after the removed item has
 * gone. Four lists track queued and running holders. isRunning reads all four, so
 * dispatchAnimationsFinished fires only once every list is empty.
 */
package com.fentador.cylaro.cleaner.ui

import android.animation.Animator
import android.animation.ObjectAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator

class SlideItemAnimator : SimpleItemAnimator() {
    var pendingRemovals: MutableList<RecyclerView.ViewHolder?> = ArrayList()
    var removeAnimations: MutableList<RecyclerView.ViewHolder?> = ArrayList()
    var pendingMoves: MutableList<RecyclerView.ViewHolder?> = ArrayList()
    var moveAnimations: MutableList<RecyclerView.ViewHolder?> = ArrayList()
    /**
     * Returning false reports that nothing was queued, so added items appear without animation.
     */
    override fun animateAdd(holder: RecyclerView.ViewHolder?): Boolean {
        return false
    }

    override fun animateChange(
        oldHolder: RecyclerView.ViewHolder?,
        newHolder: RecyclerView.ViewHolder?,
        fromLeft: Int,
        fromTop: Int,
        toLeft: Int,
        toTop: Int
    ): Boolean {
        return false
    }

    override fun animateMove(

        holder: RecyclerView.ViewHolder?,
        fromX: Int, fromY: Int,
        toX: Int, toY: Int
    ): Boolean {
        // Offsets the view back to its old position before the move animates it to 0. For example,
        // fromY 200 and toY 100 give translationY 100, and the item slides up.
        holder?.itemView?.translationY = (fromY - toY).toFloat()
        // Moves start when a removal ends, or from runPendingAnimations when no removal is pending.
        pendingMoves.add(holder)
        return true
    }

    override fun animateRemove(holder: RecyclerView.ViewHolder?): Boolean {
        pendingRemovals.add(holder)
        return true
    }

    private fun startMoveAnimation(holder: RecyclerView.ViewHolder) {
        moveAnimations.add(holder)
        val animator = ObjectAnimator.ofFloat(holder.itemView, "translationY", holder.itemView.translationY, 0f)
            .setDuration(300)
        // This replaces the 300 set just above, so moves last as long as removals.
        animator.duration = removeDuration
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                dispatchMoveStarting(holder)
            }

            override fun onAnimationEnd(animation: Animator) {
                dispatchMoveFinished(holder)
                moveAnimations.remove(holder)
                // isRunning is checked after this holder leaves moveAnimations, so only the last
                // move to finish dispatches.
                if(!isRunning){
                    dispatchAnimationsFinished()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    private fun startRemoveAnimation(holder: RecyclerView.ViewHolder) {
        removeAnimations.add(holder)
        val animator = ObjectAnimator.ofFloat(
            holder.itemView,
            "translationX", 0f, -holder.itemView.width.toFloat()
        )
            .setDuration(300)
        animator.duration = removeDuration
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
                dispatchRemoveStarting(holder)
            }

            override fun onAnimationEnd(animation: Animator) {
                // The offset is cleared so the view is not left off-screen when it is reused.
                holder.itemView.translationX = 0f
                removeAnimations.remove(holder)
                dispatchRemoveFinished(holder)
                // Queued moves wait for a removal to end. The first removal to finish starts every
                // queued move and clears the queue.
                if (pendingMoves.isNotEmpty()) {
                    for (e in pendingMoves) {
                        e?.let { startMoveAnimation(it) }
                    }
                    pendingMoves.clear()
                }
                if(!isRunning){
                    dispatchAnimationsFinished()
                }
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    override fun endAnimation(item: RecyclerView.ViewHolder) {}
    override fun endAnimations() {}


    override fun isRunning(): Boolean {
        return pendingRemovals.isNotEmpty() || removeAnimations.isNotEmpty()|| pendingMoves.isNotEmpty() || moveAnimations.isNotEmpty()
    }

    override fun runPendingAnimations() {
        // When removals are pending, moves stay queued until a removal ends. Moves start here only
        // when there is nothing to remove.
        if (pendingRemovals.isNotEmpty()) {
            pendingRemovals.forEach { holder -> holder?.let { startRemoveAnimation(it) } }
            pendingRemovals.clear()
        } else if (pendingMoves.isNotEmpty()) {
            pendingMoves.forEach { holder -> holder?.let { startMoveAnimation(it) } }
            pendingMoves.clear()
        }
    }


}
