/*
 * Computes a character diff of source against target with a divide-and-conquer Myers search.
 * findMiddleSnake runs forward and backward passes until they meet on a diagonal. diffRange splits
 * both ranges around that snake and recurses, and it walks empty or corner cases directly. diff
 * starts the recursion over both whole strings. Every search writes the two V arrays, so one
 * instance must not run two diffs at once.
 */
package diff;

public class DiffEngine {
    public final String source;
    public final String target;
    /**
     * Sized source plus target plus 2, which covers every offset vShift plus or minus depth that a
     * search reaches.
     */
    public final int[] forwardV;
    public final int[] backwardV;

    public DiffEngine(String source, String target) {
        this.source = source;
        this.target = target;
        int maxEditDistance = source.length() + target.length();
        this.forwardV = new int[maxEditDistance + 2];
        this.backwardV = new int[maxEditDistance + 2];
    }

    public final void diffRange(int startSource, int endSource, int startTarget, int endTarget, EditScript<Character> script) {
        DiffEngine.Snake snake = this.findMiddleSnake(startSource, endSource, startTarget, endTarget);
        // Recurses only when the snake is not a corner snake at the very end or start of the
        // ranges; such a snake would hand back the same ranges unshrunk.
        if (snake != null && (snake.getStart() != endSource || snake.getLimit() != endSource - endTarget) && (snake.getEnd() != startSource || snake.getLimit() != startSource - startTarget)) {
            // The target bound comes from the diagonal, y = x - limit. For example, a snake
            // starting at x 4 on limit 1 ends the left part at target 3.
            this.diffRange(startSource, snake.getStart(), startTarget, snake.getStart() - snake.getLimit(), script);
            int iStart = snake.getStart();

            for (int i = iStart; i < snake.getEnd(); ++i) {
                script.addEqual(new EqualNode(this.source.charAt(i)));
            }

            this.diffRange(snake.getEnd(), endSource, snake.getEnd() - snake.getLimit(), endTarget, script);
        } else {
            // Handles an empty side or a corner snake. Matching characters become EqualNodes;
            // otherwise the longer range's character is emitted, with source characters as
            // InsertNode and target characters as DeleteNode. For example, source "ab" against an
            // empty target yields InsertNode a, then b.
            int s = startSource;
            int t = startTarget;

            while (s < endSource || t < endTarget) {
                if (s < endSource && t < endTarget && this.source.charAt(s) == this.target.charAt(t)) {
                    script.addEqual(new EqualNode(this.source.charAt(s)));
                    ++s;
                } else if (endSource - startSource > endTarget - startTarget) {
                    script.addInsert(new InsertNode(this.source.charAt(s)));
                    ++s;
                    // only the source position advances here
                    continue;
                } else {
                    script.addDelete(new DeleteNode(this.target.charAt(t)));
                }
                // Reached after an equal or a delete, so t advances in both cases.
                ++t;
            }
        }

    }

    /**
     * Slides along diagonal k, where y = x - k in whole-string coordinates, while the characters
     * match. For example, source "xab" and target "ab" with followSnake(1, 1, 3, 2) give Snake(1,
     * 3, 1).
     */
    public final DiffEngine.Snake followSnake(int x, int k, int endSource, int endTarget) {
        int x1 = x;
        int y1 = x - k;

        while (x1 < endSource && y1 < endTarget && this.source.charAt(x1) == this.target.charAt(y1)) {
            ++x1;
            ++y1;
        }

        return new DiffEngine.Snake(x, x1, k);
    }

    /**
     * Returns null if either range is empty. max is the summed length rounded up to even, and
     * vShift = max / 2 is both the depth limit and the array offset; lengths 3 and 2 give max 6
     * and vShift 3.
     */
    public final DiffEngine.Snake findMiddleSnake(int startSource, int endSource, int startTarget, int endTarget) {
        int lengthSource = endSource - startSource;
        int lengthTarget = endTarget - startTarget;
        if (lengthSource != 0 && lengthTarget != 0) {
            int diff = lengthSource - lengthTarget;
            int max = lengthSource + lengthTarget;
            if (max % 2 != 0) {
                ++max;
            }

            int vShift = max / 2;
            // Seeds depth 0 to start forward at startSource and backward at endSource on diagonal
            // diff.
            this.forwardV[vShift + 1] = startSource;
            this.backwardV[vShift + 1] = endSource + 1;

            for (int depth = 0; depth <= vShift; ++depth) {
                int k;
                int x;
                int y;
                for (k = -depth; k <= depth; k += 2) {
                    if (k != -depth) {
                        // Moves down from diagonal k + 1 when that reaches farther, otherwise
                        // right from k - 1; the edge diagonals have only one neighbour.
                        if (k != depth && this.forwardV[vShift + k - 1] < this.forwardV[vShift + k + 1]) {
                            this.forwardV[vShift + k] = this.forwardV[vShift + k + 1];
                        } else {
                            this.forwardV[vShift + k] = this.forwardV[vShift + k - 1] + 1;
                        }
                    } else {
                        this.forwardV[vShift + k] = this.forwardV[vShift + k + 1];
                    }

                    x = this.forwardV[vShift + k];

                    // A local diagonal k means y = x - startSource + startTarget - k.
                    for (y = x - startSource + startTarget - k; x < endSource && y < endTarget && this.source.charAt(x) == this.target.charAt(y); ++y) {
                        ++x;
                        this.forwardV[vShift + k] = x;
                    }

                    // With an odd length difference the paths meet on a forward step, so overlap
                    // is tested here. The returned snake starts at the backward frontier, with k
                    // shifted to whole-string coordinates.
                    if (diff % 2 != 0 && diff - depth <= k && k <= diff + depth && this.backwardV[vShift + (k - diff)] <= this.forwardV[vShift + k]) {
                        return this.followSnake(this.backwardV[vShift + (k - diff)], k + startSource - startTarget, endSource, endTarget);
                    }
                }

                for (int h = diff - depth; h <= diff + depth; h += 2) {
                    if (h != diff - depth) {
                        if (h != diff + depth && this.backwardV[vShift + (h + 1 - diff)] <= this.backwardV[vShift + (h - 1 - diff)]) {
                            this.backwardV[vShift + (h - diff)] = this.backwardV[vShift + (h + 1 - diff)] - 1;
                        } else {
                            this.backwardV[vShift + (h - diff)] = this.backwardV[vShift + (h - 1 - diff)];
                        }
                    } else {
                        this.backwardV[vShift + (h - diff)] = this.backwardV[vShift + (h + 1 - diff)] - 1;
                    }

                    // backwardV is one past the next character to compare, so the search compares
                    // x = backwardV - 1.
                    x = this.backwardV[vShift + (h - diff)] - 1;

                    for (y = x - startSource + startTarget - h; x >= startSource && y >= startTarget && this.source.charAt(x) == this.target.charAt(y); --y) {
                        this.backwardV[vShift + (h - diff)] = x;
                        --x;
                    }

                    // With an even difference, overlap is tested on the backward step instead.
                    if (diff % 2 == 0 && -depth <= h && h <= depth && this.backwardV[vShift + (h - diff)] <= this.forwardV[vShift + h]) {
                        return this.followSnake(this.backwardV[vShift + (h - diff)], h + startSource - startTarget, endSource, endTarget);
                    }
                }
            }

            throw new IllegalStateException("Internal Error");
        } else {
            return null;
        }
    }

    public EditScript<Character> diff() {
        EditScript<Character> script = new EditScript();
        this.diffRange(0, this.source.length(), 0, this.target.length(), script);
        return script;
    }

    /**
     * A matched run covering source positions start to end on diagonal limit, where the target
     * index is the source index minus limit.
     */
    public static class Snake {
        public final int start;
        public final int end;
        public final int limit;

        public Snake(int start, int end, int limit) {
            this.start = start;
            this.end = end;
            this.limit = limit;
        }

        public int getLimit() {
            return this.limit;
        }

        public int getEnd() {
            return this.end;
        }

        public int getStart() {
            return this.start;
        }
    }
}
