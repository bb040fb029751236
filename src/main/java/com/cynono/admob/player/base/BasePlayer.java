/*
 * Holds one game participant's stones and answers line questions about them on a grid board.
 * setChessboard must run first: it caches the board's free-cell list and bounds and empties
 * myPoints. The hasWin family walks outward from a stone and counts contiguous own stones in the
 * four line directions, looking for five; the one-direction variants also store their partial
 * count for getcount. live4 tests whether a stone completes four own stones with both ends free.
 * live5 searches windows of five cells for the one free cell that would finish five, and returns
 * it as text. All scans probe cells through the single shared temp point.
 */
package com.cynono.admob.player.base;

import android.util.Log;

import com.cynono.admob.IChessboard;
import com.cynono.admob.Point;
import com.cynono.admob.player.interfaces.IPlayer;

import java.util.ArrayList;
import java.util.List;

/** 游戏中一个参与者 电脑或者用户 */
public abstract class BasePlayer implements IPlayer {

    /**
     * Board this player reads from; hasWin calls chessboard.ones() before any other test, so every
     * hasWin call throws a NullPointerException until setChessboard has supplied a board.
     */
    protected IChessboard chessboard;// 棋盘

    /**
     * Own stones in the order they were appended; when a method receives a null point, the last
     * element is taken as the stone to test. This class only reads and clears the list, and
     * getMyPoints hands out this same object.
     */
    protected List<Point> myPoints = new ArrayList<Point>(163);// 已占领的点列表

    /**
     * The list returned by chessboard.getFreePoints() during setChessboard; live4 and live5
     * require the open ends and gaps of each pattern to be in it, and live4 also derives its stone
     * count from its size.
     */
    protected List<Point> allFreePoints;// 自由的点

    /**
     * Exclusive upper bounds with 0 as the lower bound: walks stop on a coordinate c once c >=
     * maxX (or maxY), so counted columns run 0..maxX-1 and counted rows 0..maxY-1.
     */
    protected int maxX, maxY;// 棋盘范围

    /**
     * One mutable probe reused by every scan; setX and setY move it and return it for chaining,
     * which is how each contains test can position it inline. Each scan re-seats it at the tested
     * stone before walking, and because all methods share it, two scans on one player must not run
     * at the same time.
     */
    private final Point temp = new Point(0, 0);
    /**
     * Length of the run found by the last of hasWin2, hasWin4, hasWin6 or hasWin8 that returned
     * false after scanning; a win, an early return with fewer than five stones, or any other
     * method leaves it as it was, and it is 0 before the first such call.
     */
    private int wincount;

    /**
     * hasWin forces this to 1 on every call, whatever a subclass or caller set before.
     */
    protected int ailevel;// AI等级
    /**
     * Set to 2 by both setChessboard and hasWin.
     */
    protected int rules;
    protected int tips;
    /**
     * Cleared to false whenever setChessboard runs.
     */
    protected boolean haoqi;
    /**
     * Refreshed from chessboard.ones() at the start of every hasWin call, before its stone-count
     * check.
     */
    protected int ones;

    /**
     * Returns the field itself, so anything a caller adds or removes changes what every later scan
     * sees.
     */
    @Override
    public final List<Point> getMyPoints() {
        return myPoints;
    }

    /**
     * Reports wincount as described on the field; the value reflects only the most recent failing
     * one-direction check, not the current board.
     */
    @Override
    public int getcount() {
        return wincount;
    }

    /**
     * Prepares the player for a new game on the given board: caches the free-cell list and bounds
     * that the scans read, empties myPoints so no earlier stones are counted, and resets rules and
     * haoqi. Calling it again swaps in the new board's list and bounds.
     */
    @Override
    public void setChessboard(IChessboard chessboard) {
        this.chessboard = chessboard;
        // Later board changes reach live4 and live5 only through this list, so they track the
        // board as far as the board updates the list it returned here.
        allFreePoints = chessboard.getFreePoints();
        maxX = chessboard.getMaxX();
        maxY = chessboard.getMaxY();
        myPoints.clear();
        rules = 2;
        haoqi = false;
    }


    /**
     * Tests whether the given point, or the last own stone when point is null, lies on a run of at
     * least five own stones in any of the four line directions. For each direction it counts 1 for
     * the point, walks one way and then the other while the probed cell is an own stone, and
     * returns true as soon as the running total reaches 5. The point itself is never looked up in
     * myPoints, so a caller can pass a cell it has not yet added and ask whether playing there
     * would win.
     */
    @Override
    public final boolean hasWin(Point point) {
        // These three writes happen before the stone-count check, so they take effect even when
        // the method returns false early.
        ailevel = 1;
        rules = 2;
        ones = chessboard.ones();

        // Five own stones are the minimum for a line of five, so with four or fewer the answer is
        // false without scanning.
        if (myPoints.size() < 5) {
            return false;
        }
        Point p;
        if (point == null) {
            p = myPoints.get(myPoints.size() - 1);
        } else {
            p = point;
        }
        int x = p.getX();
        int y = p.getY();

        // count is set to 1 for the point at the start of each direction and is not reset between
        // its two sides, so stones on both sides add up. Example: own stones at x-2, x-1, x+1 and
        // x+2 on row y with the point at x: the left walk brings count to 3, the right walk adds 2
        // to reach 5, and the method returns true.
        int count;

        // 横向
        count = 1;
        // temp starts at the point; the loop condition moves it one column left and tests it
        // before the body runs, so the first probed cell is x-1 and the walk ends at the first
        // cell that is not an own stone.
        temp.setX(x).setY(y);
        while (myPoints.contains(temp.setX(temp.getX() - 1))) {
            // A matched cell with a negative column ends the walk without being counted, so only
            // on-board stones add to the run.
            if (temp.getX() < 0) {
                break;
            }
            // Walking stops once five is reached, since the result only needs to know that the
            // threshold was met.
            if (++count >= 5) {
                break;
            }
        }
        // Five on one side alone already wins, so the right-hand walk is skipped.
        if (count >= 5)
            return true;
        // Re-seat temp at the point, because the left walk left it at the first non-matching cell.
        temp.setX(x).setY(y);
        while (myPoints.contains(temp.setX(temp.getX() + 1))) {
            // A matched cell at column maxX or beyond ends the walk uncounted, mirroring the check
            // against 0 on the left.
            if (temp.getX() >= maxX) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5)
            return true;

        // 纵向
        count = 1;
        temp.setX(x).setY(y);
        while (myPoints.contains(temp.setY(temp.getY() - 1))) {
            if (temp.getY() < 0) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5)
            return true;
        temp.setX(x).setY(y);
        while (myPoints.contains(temp.setY(temp.getY() + 1))) {
            if (temp.getY() >= maxY) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5)
            return true;

        // 反斜线
        count = 1;
        temp.setX(x).setY(y);
        while (myPoints.contains(temp.setX(temp.getX() - 1).setY(
                temp.getY() + 1))) {
            if (temp.getX() < 0) {
                break;
            }
            if (temp.getY() >= maxY) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5)
            return true;

        // Back to the point before walking the opposite way along the same line, with count still
        // holding the first side's total.
        temp.setX(x).setY(y);
        while (myPoints.contains(temp.setX(temp.getX() + 1).setY(
                temp.getY() - 1))) {
            if (temp.getX() >= maxX) {
                break;
            }
            if (temp.getY() < 0) {
                break;
            }
            if (++count >= 6) {
                break;
            }
        }
        if (count >= 5)
            return true;

        // 正斜线
        count = 1;
        temp.setX(x).setY(y);
        while (myPoints.contains(temp.setX(temp.getX() - 1).setY(
                temp.getY() - 1))) {
            if (temp.getX() < 0) {
                break;
            }
            if (temp.getY() < 0) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5)
            return true;

        temp.setX(x).setY(y);
        while (myPoints.contains(temp.setX(temp.getX() + 1).setY(
                temp.getY() + 1))) {
            if (temp.getX() >= maxX) {
                break;
            }
            if (temp.getY() >= maxY) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5)
            return true;

        // None of the four directions reached five stones.
        return false;
    }

    /**
     * Horizontal-only check for the last own stone: counts it plus contiguous own stones to its
     * left, then to its right, and reports a run of five. Unlike hasWin it takes no point, leaves
     * the settings fields alone and never writes wincount.
     */
    @Override
    public final boolean hasWin1() {

        if (myPoints.size() < 5) {
            return false;
        }
        // The last element is read twice; the size check above guarantees the list is not empty
        // here.
        int x = myPoints.get(myPoints.size() - 1).getX();
        int y = myPoints.get(myPoints.size() - 1).getY();
        int count;
        count = 1;
        // Same two-sided walk as the horizontal part of hasWin, with count carried from the left
        // side into the right side.
        temp.setX(x).setY(y);
        while (myPoints.contains(temp.setX(temp.getX() - 1))) {
            if (temp.getX() < 0) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5)
            return true;
        temp.setX(x).setY(y);
        while (myPoints.contains(temp.setX(temp.getX() + 1))) {
            if (temp.getX() >= maxX) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5)
            return true;
        return false;
    }

    /**
     * Counts the last own stone plus contiguous own stones in increasing x only, ignoring the left
     * side. Five returns true; otherwise the partial length goes to wincount for getcount.
     * Example: last stone at (3,4), own stones at (4,4) and (5,4), no own stone at (6,4): the walk
     * reaches count 3, the loop ends at (6,4), and the method stores 3 and returns false.
     */
    @Override
    public final boolean hasWin2() {

        if (myPoints.size() < 5) {
            return false;
        }
        int x = myPoints.get(myPoints.size() - 1).getX();
        int y = myPoints.get(myPoints.size() - 1).getY();
        int count;
        count = 1;
        temp.setX(x).setY(y);
        while (myPoints.contains(temp.setX(temp.getX() + 1))) {
            // Stops the walk at the right edge without counting the matched cell, so wincount
            // never includes off-board cells.
            if (temp.getX() >= maxX) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5) {
            return true;
        }
        // Only the failing path saves the count; a win returns before this line and leaves the
        // earlier value in place.
        wincount = count;
        return false;
    }

    /**
     * Vertical-only version of hasWin for the last own stone, walking decreasing y and then
     * increasing y with one shared count; it does not write wincount.
     */
    @Override
    public final boolean hasWin3() {

        if (myPoints.size() < 5) {
            return false;
        }
        int x = myPoints.get(myPoints.size() - 1).getX();
        int y = myPoints.get(myPoints.size() - 1).getY();
        // 纵向
        int count;
        count = 1;
        temp.setX(x).setY(y);
        // The first probed cell is y-1; a matched cell with a negative row ends the walk
        // uncounted.
        while (myPoints.contains(temp.setY(temp.getY() - 1))) {
            if (temp.getY() < 0) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5) {
            return true;
        }
        // Re-seat at the last stone before the second walk, keeping the count from the first side.
        temp.setX(x).setY(y);
        while (myPoints.contains(temp.setY(temp.getY() + 1))) {
            if (temp.getY() >= maxY) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5) {
            return true;
        }
        return false;
    }

    /**
     * Counts the last own stone plus contiguous own stones in increasing y only; below five the
     * length is stored in wincount, in the same way as hasWin2 does for columns.
     */
    @Override
    public final boolean hasWin4() {
        if (myPoints.size() < 5) {
            return false;
        }
        int x = myPoints.get(myPoints.size() - 1).getX();
        int y = myPoints.get(myPoints.size() - 1).getY();
        // 纵向
        int count;
        count = 1;
        temp.setX(x).setY(y);
        // Each pass moves temp one row further before testing it; a matched cell on row maxY or
        // beyond ends the walk uncounted.
        while (myPoints.contains(temp.setY(temp.getY() + 1))) {
            if (temp.getY() >= maxY) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5) {
            return true;
        }
        // Saved only when no win was found, so getcount reflects this walk only after a false
        // result.
        wincount = count;
        return false;
    }

    /**
     * Anti-diagonal version of hasWin for the last own stone: one walk lowers x while raising y,
     * the other raises x while lowering y, both adding to one count; wincount is not touched.
     */
    @Override
    public final boolean hasWin5() {
        if (myPoints.size() < 5) {
            return false;
        }

        int x = myPoints.get(myPoints.size() - 1).getX();
        int y = myPoints.get(myPoints.size() - 1).getY();

        // 反斜线
        int count;
        count = 1;
        temp.setX(x).setY(y);
        // Both coordinates move in one chained call before the test, so the first probed cell is
        // (x-1, y+1).
        while (myPoints.contains(temp.setX(temp.getX() - 1).setY(
                temp.getY() + 1))) {
            if (temp.getX() < 0) {
                break;
            }
            if (temp.getY() >= maxY) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5) {
            return true;
        }

        // Re-seat at the last stone, then walk the opposite way along the same anti-diagonal.
        temp.setX(x).setY(y);
        while (myPoints.contains(temp.setX(temp.getX() + 1).setY(
                temp.getY() - 1))) {
            if (temp.getX() >= maxX) {
                break;
            }
            if (temp.getY() < 0) {
                break;
            }
            if (++count >= 6) {
                break;
            }
        }
        if (count >= 5) {
            return true;
        }
        return false;
    }

    /**
     * Counts the last own stone plus contiguous own stones along the anti-diagonal in the
     * direction of increasing x and decreasing y only; without a win the count goes to wincount.
     */
    @Override
    public final boolean hasWin6() {
        if (myPoints.size() < 5) {
            return false;
        }
        int x = myPoints.get(myPoints.size() - 1).getX();
        int y = myPoints.get(myPoints.size() - 1).getY();

        // 反斜线
        int count;
        count = 1;
        temp.setX(x).setY(y);
        // The first probed cell is (x+1, y-1); the walk ends at the first cell that is not an own
        // stone or that crosses the right or top bound.
        while (myPoints.contains(temp.setX(temp.getX() + 1).setY(
                temp.getY() - 1))) {
            if (temp.getX() >= maxX) {
                break;
            }
            if (temp.getY() < 0) {
                break;
            }
            if (++count >= 6) {
                break;
            }
        }
        if (count >= 5) {
            return true;

        }
        // As in the other one-direction checks, only a false result updates wincount.
        wincount = count;
        return false;
    }

    /**
     * Main-diagonal version of hasWin for the last own stone: walks with both coordinates
     * decreasing, then both increasing, adding to a single count; wincount is not written.
     */
    @Override
    public final boolean hasWin7() {
        if (myPoints.size() < 5) {
            return false;
        }
        int x = myPoints.get(myPoints.size() - 1).getX();
        int y = myPoints.get(myPoints.size() - 1).getY();

        // 正斜线
        int count;
        count = 1;
        temp.setX(x).setY(y);

        // The first probed cell is (x-1, y-1); a matched cell with either coordinate negative ends
        // the walk uncounted.
        while (myPoints.contains(temp.setX(temp.getX() - 1).setY(
                temp.getY() - 1))) {
            if (temp.getX() < 0) {
                break;
            }
            if (temp.getY() < 0) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5)
            return true;

        // Re-seat at the last stone before walking toward larger coordinates along the same
        // diagonal.
        temp.setX(x).setY(y);
        while (myPoints.contains(temp.setX(temp.getX() + 1).setY(
                temp.getY() + 1))) {
            if (temp.getX() >= maxX) {
                break;
            }
            if (temp.getY() >= maxY) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5) {
            return true;
        }
        return false;
    }

    /**
     * Counts the last own stone plus contiguous own stones with both coordinates increasing only;
     * without a win the count is stored in wincount for getcount.
     */
    @Override
    public final boolean hasWin8() {
        if (myPoints.size() < 5) {
            return false;
        }
        int x = myPoints.get(myPoints.size() - 1).getX();
        int y = myPoints.get(myPoints.size() - 1).getY();

        // 正斜线
        int count;
        count = 1;
        temp.setX(x).setY(y);

        // The first probed cell is (x+1, y+1); reaching either maxX or maxY ends the walk without
        // counting that cell.
        while (myPoints.contains(temp.setX(temp.getX() + 1).setY(
                temp.getY() + 1))) {
            if (temp.getX() >= maxX) {
                break;
            }
            if (temp.getY() >= maxY) {
                break;
            }
            if (++count >= 5) {
                break;
            }
        }
        if (count >= 5) {
            return true;
        }
        // Saved on the failing path only, matching hasWin2, hasWin4 and hasWin6.
        wincount = count;
        return false;
    }

    /**
     * Tests whether the given point, or the last own stone when null, completes four own stones in
     * a straight line with an empty on-board cell at each end. In each direction it tries four
     * placements of the point within the four. The parity of the stone count decides the outer
     * checks: with an odd count an own stone just beyond either empty end rejects the shape, with
     * an even count those two tests pass. Directions are tried horizontal, vertical,
     * anti-diagonal, diagonal, and the first match returns true.
     */
    @Override
    public final boolean live4(Point point) {
        boolean t = false;
        // With fewer than eight own stones the method returns false without looking at the board.
        if (myPoints.size() < 8) {
            return t;
        }
        Point p;
        if (point == null) {
            p = myPoints.get(myPoints.size() - 1);
        } else {
            p = point;
        }
        // 225 is 15 × 15, the maxX × maxY bounds used below. For example, 40 free cells means 185
        // stones placed. Only the parity of this count is used.
        int placed = 225 - allFreePoints.size();// 已落子数
        int x = p.getX();
        int y = p.getY();
        // Logs the derived stone count at info level on every call that gets past the size check.
        Log.i("size12", placed + "=");
//=============================横向==============================
        temp.setX(x).setY(y);
        // Point at the right end of four: own stones at x-3..x-1, x+1 and x-4 empty and on the
        // board, and x+2 and x-5 free of own stones unless the count is even. Every operand
        // positions temp itself, so the && chain depends on left-to-right evaluation. Example:
        // point (7,7), own (4,7),(5,7),(6,7), empty (8,7) and (3,7), 125 stones placed (odd) and
        // no own stone at (9,7) or (2,7): the shape matches.
        if ((!myPoints.contains(temp.setX(x + 2).setY(y)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x + 1).setY(y)) && x + 1 < maxX
                && myPoints.contains(temp.setX(x - 1).setY(y))
                && myPoints.contains(temp.setX(x - 2).setY(y))
                && myPoints.contains(temp.setX(x - 3).setY(y))
                && allFreePoints.contains(temp.setX(x - 4).setY(y)) && x - 4 >= 0
                && (!myPoints.contains(temp.setX(x - 5).setY(y)) || placed % 2 == 0)) {
            // Logs a fixed tag when the first horizontal shape matches; the other shapes set t
            // without logging.
            Log.i("check!", "0111p0");
            t = true;
        } else if ((!myPoints.contains(temp.setX(x - 2).setY(y)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x - 1).setY(y)) && x - 1 >= 0
                && myPoints.contains(temp.setX(x + 1).setY(y))
                && myPoints.contains(temp.setX(x + 2).setY(y))
                && myPoints.contains(temp.setX(x + 3).setY(y))
                && allFreePoints.contains(temp.setX(x + 4).setY(y)) && x + 4 < maxX
                && (!myPoints.contains(temp.setX(x + 5).setY(y)) || placed % 2 == 0)) {
            // Reached for the mirror shape: point at the left end, own stones at x+1..x+3, x-1 and
            // x+4 empty, with x-2 and x+5 as the outer cells.
            t = true;
        } else if ((!myPoints.contains(temp.setX(x + 3).setY(y)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x + 2).setY(y)) && x + 2 < maxX
                && myPoints.contains(temp.setX(x + 1).setY(y))
                && myPoints.contains(temp.setX(x - 1).setY(y))
                && myPoints.contains(temp.setX(x - 2).setY(y))
                && allFreePoints.contains(temp.setX(x - 3).setY(y)) && x - 3 >= 0
                && (!myPoints.contains(temp.setX(x - 4).setY(y)) || placed % 2 == 0)) {
            // Reached when the point is second from the right: own stones at x-2, x-1 and x+1,
            // empty cells at x+2 and x-3, outer cells x+3 and x-4.
            t = true;
        } else if ((!myPoints.contains(temp.setX(x - 3).setY(y)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x - 2).setY(y)) && x - 2 >= 0
                && myPoints.contains(temp.setX(x - 1).setY(y))
                && myPoints.contains(temp.setX(x + 1).setY(y))
                && myPoints.contains(temp.setX(x + 2).setY(y))
                && allFreePoints.contains(temp.setX(x + 3).setY(y)) && x + 3 < maxX
                && (!myPoints.contains(temp.setX(x + 4).setY(y)) || placed % 2 == 0)) {
            // Reached when the point is second from the left: own stones at x-1, x+1 and x+2,
            // empty cells at x-2 and x+3, outer cells x-3 and x+4.
            t = true;
        }
        // A horizontal match returns at once; the remaining directions are tried only when all
        // four horizontal shapes fail.
        if (t) {
            return true;
        }
//=============================纵向==============================
        int time1;
        // time1 counts matching shapes in the current direction, but only whether it reaches 1 is
        // tested, so any one shape is enough. The vertical shapes are the horizontal four with y
        // in place of x and maxY as the bound.
        time1 = 0;
        if ((!myPoints.contains(temp.setX(x).setY(y + 2)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x).setY(y + 1)) && y + 1 < maxY
                && myPoints.contains(temp.setX(x).setY(y - 1))
                && myPoints.contains(temp.setX(x).setY(y - 2))
                && myPoints.contains(temp.setX(x).setY(y - 3))
                && allFreePoints.contains(temp.setX(x).setY(y - 4)) && y - 4 >= 0
                && (!myPoints.contains(temp.setX(x).setY(y - 5)) || placed % 2 == 0)) {
            time1++;
        }
        if ((!myPoints.contains(temp.setX(x).setY(y - 2)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x).setY(y - 1)) && y - 1 >= 0
                && myPoints.contains(temp.setX(x).setY(y + 1))
                && myPoints.contains(temp.setX(x).setY(y + 2))
                && myPoints.contains(temp.setX(x).setY(y + 3))
                && allFreePoints.contains(temp.setX(x).setY(y + 4)) && y + 4 < maxY
                && (!myPoints.contains(temp.setX(x).setY(y + 5)) || placed % 2 == 0)) {
            time1++;
        }
        if ((!myPoints.contains(temp.setX(x).setY(y + 3)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x).setY(y + 2)) && y + 2 < maxY
                && myPoints.contains(temp.setX(x).setY(y + 1))
                && myPoints.contains(temp.setX(x).setY(y - 1))
                && myPoints.contains(temp.setX(x).setY(y - 2))
                && allFreePoints.contains(temp.setX(x).setY(y - 3)) && y - 3 >= 0
                && (!myPoints.contains(temp.setX(x).setY(y - 4)) || placed % 2 == 0)) {
            time1++;
        }
        if ((!myPoints.contains(temp.setX(x).setY(y - 3)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x).setY(y - 2)) && y - 2 >= 0
                && myPoints.contains(temp.setX(x).setY(y - 1))
                && myPoints.contains(temp.setX(x).setY(y + 1))
                && myPoints.contains(temp.setX(x).setY(y + 2))
                && allFreePoints.contains(temp.setX(x).setY(y + 3)) && y + 3 < maxY
                && (!myPoints.contains(temp.setX(x).setY(y + 4)) || placed % 2 == 0)) {
            time1++;
        }
        // Any vertical match returns true before the diagonal directions are examined.
        if (time1 >= 1) {
            return true;
        }
//=============================反斜线==============================
        time1 = 0;
        // Anti-diagonal shapes move x and y in opposite directions and check bounds on both
        // coordinates of each empty end. First shape: own stones at (x+1,y-1), (x+2,y-2),
        // (x+3,y-3), empty cells at (x-1,y+1) and (x+4,y-4), outer cells (x-2,y+2) and (x+5,y-5).
        if ((!myPoints.contains(temp.setX(x - 2).setY(y + 2)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x - 1).setY(y + 1)) && y + 1 < maxY
                && y + 2 < maxY
                && x - 1 >= 0
                && myPoints.contains(temp.setX(x + 1).setY(y - 1))
                && myPoints.contains(temp.setX(x + 2).setY(y - 2))
                && myPoints.contains(temp.setX(x + 3).setY(y - 3))
                && allFreePoints.contains(temp.setX(x + 4).setY(y - 4)) && x + 4 < maxX && y - 4 >= 0
                && (!myPoints.contains(temp.setX(x + 5).setY(y - 5)) || placed % 2 == 0)) {
            time1++;
        }
        // Mirror of the previous shape: own stones at (x-1,y+1) through (x-3,y+3), empty cells at
        // (x+1,y-1) and (x-4,y+4).
        if ((!myPoints.contains(temp.setX(x + 2).setY(y - 2)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x + 1).setY(y - 1)) && x + 1 < maxX && y - 1 >= 0
                && myPoints.contains(temp.setX(x - 1).setY(y + 1))
                && myPoints.contains(temp.setX(x - 2).setY(y + 2))
                && myPoints.contains(temp.setX(x - 3).setY(y + 3))
                && allFreePoints.contains(temp.setX(x - 4).setY(y + 4)) && y + 4 < maxY && x - 4 >= 0
                && (!myPoints.contains(temp.setX(x - 5).setY(y + 5)) || placed % 2 == 0)) {
            time1++;
        }
        // Point second along the line: own stones at (x-1,y+1), (x+1,y-1), (x+2,y-2), empty cells
        // at (x-2,y+2) and (x+3,y-3).
        if ((!myPoints.contains(temp.setX(x - 3).setY(y + 3)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x - 2).setY(y + 2)) && y + 2 < maxY && x - 2 >= 0
                && myPoints.contains(temp.setX(x - 1).setY(y + 1))
                && myPoints.contains(temp.setX(x + 1).setY(y - 1))
                && myPoints.contains(temp.setX(x + 2).setY(y - 2))
                && allFreePoints.contains(temp.setX(x + 3).setY(y - 3)) && x + 3 < maxX && y - 3 >= 0
                && (!myPoints.contains(temp.setX(x + 4).setY(y - 4)) || placed % 2 == 0)) {
            time1++;
        }
        // The other inner placement: own stones at (x+1,y-1), (x-1,y+1), (x-2,y+2), empty cells at
        // (x+2,y-2) and (x-3,y+3).
        if ((!myPoints.contains(temp.setX(x + 3).setY(y - 3)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x + 2).setY(y - 2)) && x + 2 < maxX && y - 2 >= 0
                && myPoints.contains(temp.setX(x + 1).setY(y - 1))
                && myPoints.contains(temp.setX(x - 1).setY(y + 1))
                && myPoints.contains(temp.setX(x - 2).setY(y + 2))
                && allFreePoints.contains(temp.setX(x - 3).setY(y + 3)) && y + 3 < maxY && x - 3 >= 0
                && (!myPoints.contains(temp.setX(x - 4).setY(y + 4)) || placed % 2 == 0)) {
            time1++;
        }
        // An anti-diagonal match returns true; otherwise only the main diagonal is left to check.
        if (time1 >= 1) {
            return true;
        }
//=============================正斜线==============================
        time1 = 0;
        // Main-diagonal shapes move x and y together. First: own stones at (x-1,y-1) through
        // (x-3,y-3), empty cells at (x+1,y+1) and (x-4,y-4), outer cells (x+2,y+2) and (x-5,y-5).
        if ((!myPoints.contains(temp.setX(x + 2).setY(y + 2)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x + 1).setY(y + 1)) && x + 1 < maxX && y + 1 < maxY
                && myPoints.contains(temp.setX(x - 1).setY(y - 1))
                && myPoints.contains(temp.setX(x - 2).setY(y - 2))
                && myPoints.contains(temp.setX(x - 3).setY(y - 3))
                && allFreePoints.contains(temp.setX(x - 4).setY(y - 4)) && x - 4 >= 0 && y - 4 >= 0
                && (!myPoints.contains(temp.setX(x - 5).setY(y - 5)) || placed % 2 == 0)) {
            time1++;
        }
        // Mirror: own stones at (x+1,y+1) through (x+3,y+3), empty cells at (x-1,y-1) and
        // (x+4,y+4).
        if ((!myPoints.contains(temp.setX(x - 2).setY(y - 2)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x - 1).setY(y - 1)) && x - 1 >= 0 && y - 1 >= 0
                && myPoints.contains(temp.setX(x + 1).setY(y + 1))
                && myPoints.contains(temp.setX(x + 2).setY(y + 2))
                && myPoints.contains(temp.setX(x + 3).setY(y + 3))
                && allFreePoints.contains(temp.setX(x + 4).setY(y + 4)) && x + 4 < maxX && y + 4 < maxY
                && (!myPoints.contains(temp.setX(x + 5).setY(y + 5)) || placed % 2 == 0)) {
            time1++;
        }
        // Inner placement: own stones at (x+1,y+1), (x-1,y-1), (x-2,y-2), empty cells at (x+2,y+2)
        // and (x-3,y-3).
        if ((!myPoints.contains(temp.setX(x + 3).setY(y + 3)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x + 2).setY(y + 2)) && x + 2 < maxX && y + 2 < maxY
                && myPoints.contains(temp.setX(x + 1).setY(y + 1))
                && myPoints.contains(temp.setX(x - 1).setY(y - 1))
                && myPoints.contains(temp.setX(x - 2).setY(y - 2))
                && allFreePoints.contains(temp.setX(x - 3).setY(y - 3)) && x - 3 >= 0 && y - 3 >= 0
                && (!myPoints.contains(temp.setX(x - 4).setY(y - 4)) || placed % 2 == 0)) {
            time1++;
        }
        // Other inner placement: own stones at (x-1,y-1), (x+1,y+1), (x+2,y+2), empty cells at
        // (x-2,y-2) and (x+3,y+3).
        if ((!myPoints.contains(temp.setX(x - 3).setY(y - 3)) || placed % 2 == 0)
                && allFreePoints.contains(temp.setX(x - 2).setY(y - 2)) && x - 2 >= 0 && y - 2 >= 0
                && myPoints.contains(temp.setX(x - 1).setY(y - 1))
                && myPoints.contains(temp.setX(x + 1).setY(y + 1))
                && myPoints.contains(temp.setX(x + 2).setY(y + 2))
                && allFreePoints.contains(temp.setX(x + 3).setY(y + 3)) && x + 3 < maxX && y + 3 < maxY
                && (!myPoints.contains(temp.setX(x + 4).setY(y + 4)) || placed % 2 == 0)) {
            time1++;
        }
        // Reaching this point means no earlier direction matched, so the diagonal result alone
        // decides the answer.
        return time1 >= 1;
    }

    /**
     * Finds a cell that would give five own stones in a line made of the given point (or the last
     * own stone when null), three more own stones and one free cell, and returns that cell as
     * "x,y" with no spaces, or "" when none fits. The free cell may be at either end of the
     * five-cell window or inside it. Own stones just outside the window reject a pattern unless
     * TIME is 2; any other TIME value keeps those tests. Patterns run horizontal, vertical,
     * anti-diagonal, diagonal, and the first match is returned.
     */
    @Override
    public final String live5(Point point, int TIME) {
        // Fewer than four own stones cannot supply the three partners, so "" comes back at once,
        // the same value as when no pattern matches.
        if (myPoints.size() < 4) {
            return "";
        }
        Point p;
        if (point == null) {
            p = myPoints.get(myPoints.size() - 1);
        } else {
            p = point;
        }
        int x = p.getX();
        int y = p.getY();
//=============横向===================================================
        temp.setX(x).setY(y);
        // Own stones at x-3..x-1 with x+1 free, so playing x+1 completes x-3..x+1. Example: point
        // (6,5), own (3,5),(4,5),(5,5), (7,5) free, no own stone at (8,5) or (2,5), and TIME not
        // 2: the method returns "7,5". With TIME equal to 2 the checks at (8,5) and (2,5) are
        // skipped.
        if ((!myPoints.contains(temp.setX(x + 2).setY(y)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x + 1).setY(y)) && x + 1 < maxX
                && myPoints.contains(temp.setX(x - 1).setY(y))
                && myPoints.contains(temp.setX(x - 2).setY(y))
                && myPoints.contains(temp.setX(x - 3).setY(y)) && x - 3 >= 0
                && (!myPoints.contains(temp.setX(x - 4).setY(y)) || TIME == 2)) {
            Log.i("check!", "x111p0x");
            return (x + 1) + "," + y;
        }
        // The gap sits between the point and three own stones at x-4..x-2: x-1 must be free, and
        // the answer is x-1.
        if ((!myPoints.contains(temp.setX(x + 1).setY(y)) || TIME == 2) && x < maxX
                && allFreePoints.contains(temp.setX(x - 1).setY(y))
                && myPoints.contains(temp.setX(x - 2).setY(y))
                && myPoints.contains(temp.setX(x - 3).setY(y))
                && myPoints.contains(temp.setX(x - 4).setY(y))
                && (!myPoints.contains(temp.setX(x - 5).setY(y)) || TIME == 2) && x - 4 >= 0) {
            Log.i("check!", "1110p");
            return (x - 1) + "," + y;
        }
        // Point plus own stones at x-3..x-1 with the free cell at the far end, x-4, which becomes
        // the answer.
        if ((!myPoints.contains(temp.setX(x + 1).setY(y)) || TIME == 2)
                && myPoints.contains(temp.setX(x - 1).setY(y))
                && myPoints.contains(temp.setX(x - 2).setY(y))
                && myPoints.contains(temp.setX(x - 3).setY(y))
                && allFreePoints.contains(temp.setX(x - 4).setY(y))
                && (!myPoints.contains(temp.setX(x - 5).setY(y)) || TIME == 2) && x - 4 >= 0) {
            Log.i("check!", "0111p");
            return (x - 4) + "," + y;
        }
        // Mirror of the previous pattern: own stones at x+1..x+3, x+4 on the board and free,
        // answered with x+4.
        if ((!myPoints.contains(temp.setX(x - 1).setY(y)) || TIME == 2)
                && myPoints.contains(temp.setX(x + 1).setY(y))
                && myPoints.contains(temp.setX(x + 2).setY(y))
                && myPoints.contains(temp.setX(x + 3).setY(y))
                && x + 4 < maxX && allFreePoints.contains(temp.setX(x + 4).setY(y))
                && (!myPoints.contains(temp.setX(x + 5).setY(y)) || TIME == 2)) {
            Log.i("check!", "p1110");
            return (x + 4) + "," + y;
        }
        // Own stones at x+1..x+3 with x-1 free and on the board: playing x-1 completes x-1..x+3.
        if ((!myPoints.contains(temp.setX(x - 2).setY(y)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x - 1).setY(y)) && x - 1 >= 0
                && myPoints.contains(temp.setX(x + 1).setY(y))
                && myPoints.contains(temp.setX(x + 2).setY(y))
                && myPoints.contains(temp.setX(x + 3).setY(y)) && x + 3 < maxX
                && (!myPoints.contains(temp.setX(x + 4).setY(y)) || TIME == 2)) {
            Log.i("check!", "0p111");
            return (x - 1) + "," + y;
        }
        // Gap right next to the point at x+1, with own stones at x+2..x+4; the answer is x+1.
        if ((!myPoints.contains(temp.setX(x - 1).setY(y)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x + 1).setY(y)) && x >= 0
                && myPoints.contains(temp.setX(x + 2).setY(y))
                && myPoints.contains(temp.setX(x + 3).setY(y))
                && myPoints.contains(temp.setX(x + 4).setY(y)) && x + 4 < maxX
                && (!myPoints.contains(temp.setX(x + 5).setY(y)) || TIME == 2)) {
            Log.i("check!", "p0111");
            return (x + 1) + "," + y;
        }
        // Two own stones to the left (x-2, x-1), one to the right (x+1), and the free cell x+2
        // completes the window.
        if ((!myPoints.contains(temp.setX(x + 3).setY(y)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x + 2).setY(y)) && x + 2 < maxX
                && myPoints.contains(temp.setX(x + 1).setY(y))
                && myPoints.contains(temp.setX(x - 1).setY(y))
                && myPoints.contains(temp.setX(x - 2).setY(y)) && x - 2 >= 0
                && (!myPoints.contains(temp.setX(x - 3).setY(y)) || TIME == 2)) {
            Log.i("check!", "11p10");
            return (x + 2) + "," + y;
        }
        // Gap at x-2 between the own stone at x-1 and own stones at x-4 and x-3.
        if ((!myPoints.contains(temp.setX(x + 1).setY(y)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x - 2).setY(y))
                && myPoints.contains(temp.setX(x - 1).setY(y))
                && myPoints.contains(temp.setX(x - 3).setY(y))
                && myPoints.contains(temp.setX(x - 4).setY(y)) && x - 4 >= 0
                && (!myPoints.contains(temp.setX(x - 5).setY(y)) || TIME == 2)) {
            Log.i("check!", "1101p");
            return (x - 2) + "," + y;
        }
        // Own stones at x-2, x-1 and x+1 with x-3 free: the answer is x-3, the left end of the
        // window.
        if ((!myPoints.contains(temp.setX(x + 2).setY(y)) || TIME == 2) && x + 1 < maxX
                && myPoints.contains(temp.setX(x + 1).setY(y))
                && myPoints.contains(temp.setX(x - 1).setY(y))
                && myPoints.contains(temp.setX(x - 2).setY(y))
                && x - 3 >= 0 && allFreePoints.contains(temp.setX(x - 3).setY(y))
                && (!myPoints.contains(temp.setX(x - 4).setY(y)) || TIME == 2)) {
            Log.i("check!", "011p1");
            return (x - 3) + "," + y;
        }
        // Own stones at x+1, x+2 and x+4 with the gap at x+3, answered with x+3.
        if ((!myPoints.contains(temp.setX(x - 1).setY(y)) || TIME == 2)
                && myPoints.contains(temp.setX(x + 1).setY(y))
                && myPoints.contains(temp.setX(x + 2).setY(y)) && x >= 0
                && allFreePoints.contains(temp.setX(x + 3).setY(y))
                && myPoints.contains(temp.setX(x + 4).setY(y)) && x + 4 < maxX
                && (!myPoints.contains(temp.setX(x + 5).setY(y)) || TIME == 2)) {
            Log.i("check!", "p1101");
            return (x + 3) + "," + y;
        }
        // Gap at x-2 with own stones at x-1, x+1 and x+2; the outer cells are x-3 and x+3.
        if ((!myPoints.contains(temp.setX(x - 3).setY(y)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x - 2).setY(y)) && x - 2 >= 0
                && myPoints.contains(temp.setX(x - 1).setY(y))
                && myPoints.contains(temp.setX(x + 1).setY(y))
                && myPoints.contains(temp.setX(x + 2).setY(y)) && x + 2 < maxX
                && (!myPoints.contains(temp.setX(x + 3).setY(y)) || TIME == 2)) {
            Log.i("check!", "01p11");
            return (x - 2) + "," + y;
        }
        // Gap at x+2 with own stones at x+1, x+3 and x+4; the outer cells are x-1 and x+5.
        if ((!myPoints.contains(temp.setX(x - 1).setY(y)) || TIME == 2)
                && myPoints.contains(temp.setX(x + 1).setY(y))
                && allFreePoints.contains(temp.setX(x + 2).setY(y)) && x >= 0
                && myPoints.contains(temp.setX(x + 3).setY(y))
                && myPoints.contains(temp.setX(x + 4).setY(y)) && x + 4 < maxX
                && (!myPoints.contains(temp.setX(x + 5).setY(y)) || TIME == 2)) {
            Log.i("check!", "p1011");
            return (x + 2) + "," + y;
        }
        // Own stones at x-1, x+1 and x+2 with x+3 free: the window x-1..x+3 ends at the answer.
        if ((!myPoints.contains(temp.setX(x - 2).setY(y)) || TIME == 2)
                && myPoints.contains(temp.setX(x - 1).setY(y)) && x - 1 >= 0
                && myPoints.contains(temp.setX(x + 1).setY(y))
                && myPoints.contains(temp.setX(x + 2).setY(y))
                && allFreePoints.contains(temp.setX(x + 3).setY(y)) && x + 3 < maxX
                && (!myPoints.contains(temp.setX(x + 4).setY(y)) || TIME == 2)) {
            Log.i("check!", "1p110");
            return (x + 3) + "," + y;
        }
        // Own stones at x-4, x-2 and x-1 with the gap at x-3; the point closes the window on the
        // right, with x+1 and x-5 as outer cells.
        if ((!myPoints.contains(temp.setX(x - 5).setY(y)) || TIME == 2)
                && myPoints.contains(temp.setX(x - 4).setY(y)) && x - 4 >= 0
                && allFreePoints.contains(temp.setX(x - 3).setY(y))
                && myPoints.contains(temp.setX(x - 2).setY(y))
                && myPoints.contains(temp.setX(x - 1).setY(y))
                && (!myPoints.contains(temp.setX(x + 1).setY(y)) || TIME == 2)) {
            Log.i("check!", "1011p");
            return (x - 3) + "," + y;
        }
        // Own stones at x-3, x-1 and x+1 with the gap at x-2, outer cells x-4 and x+2.
        if ((!myPoints.contains(temp.setX(x - 4).setY(y)) || TIME == 2)
                && myPoints.contains(temp.setX(x - 3).setY(y)) && x - 3 >= 0
                && allFreePoints.contains(temp.setX(x - 2).setY(y)) && x + 1 < maxX
                && myPoints.contains(temp.setX(x - 1).setY(y))
                && myPoints.contains(temp.setX(x + 1).setY(y))
                && (!myPoints.contains(temp.setX(x + 2).setY(y)) || TIME == 2)) {
            Log.i("check!", "101p1");
            return (x - 2) + "," + y;
        }
        // Own stones at x-1, x+1 and x+3 with the gap at x+2, outer cells x-2 and x+4.
        if ((!myPoints.contains(temp.setX(x - 2).setY(y)) || TIME == 2)
                && myPoints.contains(temp.setX(x - 1).setY(y)) && x - 1 >= 0
                && myPoints.contains(temp.setX(x + 1).setY(y))
                && allFreePoints.contains(temp.setX(x + 2).setY(y)) && x + 3 < maxX
                && myPoints.contains(temp.setX(x + 3).setY(y))
                && (!myPoints.contains(temp.setX(x + 4).setY(y)) || TIME == 2)) {
            Log.i("check!", "1p101");
            return (x + 2) + "," + y;
        }
//=============纵向===================================================
        if ((!myPoints.contains(temp.setX(x).setY(y + 2)) || TIME == 2) && y + 1 < maxY
                && allFreePoints.contains(temp.setX(x).setY(y + 1))
                && myPoints.contains(temp.setX(x).setY(y - 1))
                && myPoints.contains(temp.setX(x).setY(y - 2))
                && myPoints.contains(temp.setX(x).setY(y - 3))
                && (!myPoints.contains(temp.setX(x).setY(y - 4)) || TIME == 2) && y - 3 >= 0) {
            // Vertical patterns repeat the horizontal list in the same order with y in place of x
            // and maxY as the bound; each answer keeps x and changes y, and the first of these
            // passed when three own stones sit at y-3..y-1 with y+1 free.
            Log.i("check!", "111p0");
            return x + "," + (y + 1);
        }
        // Gap at y-1 between the point and own stones at y-4..y-2, answered with y-1.
        if ((!myPoints.contains(temp.setX(x).setY(y + 1)) || TIME == 2) && y < maxY
                && allFreePoints.contains(temp.setX(x).setY(y - 1))
                && myPoints.contains(temp.setX(x).setY(y - 2))
                && myPoints.contains(temp.setX(x).setY(y - 3))
                && myPoints.contains(temp.setX(x).setY(y - 4))
                && (!myPoints.contains(temp.setX(x).setY(y - 5)) || TIME == 2) && y - 4 >= 0) {
            Log.i("check!", "1110p");
            return x + "," + (y - 1);
        }
        if ((!myPoints.contains(temp.setX(x).setY(y + 1)) || TIME == 2)
                && myPoints.contains(temp.setX(x).setY(y - 1))
                && myPoints.contains(temp.setX(x).setY(y - 2))
                && myPoints.contains(temp.setX(x).setY(y - 3))
                && allFreePoints.contains(temp.setX(x).setY(y - 4))
                && (!myPoints.contains(temp.setX(x).setY(y - 5)) || TIME == 2) && y - 4 >= 0) {
            Log.i("check!", "0111p");
            return x + "," + (y - 4);
        }
        if ((!myPoints.contains(temp.setX(x).setY(y - 1)) || TIME == 2)
                && myPoints.contains(temp.setX(x).setY(y + 1))
                && myPoints.contains(temp.setX(x).setY(y + 2))
                && myPoints.contains(temp.setX(x).setY(y + 3))
                && y + 4 < maxY && allFreePoints.contains(temp.setX(x).setY(y + 4))
                && (!myPoints.contains(temp.setX(x).setY(y + 5)) || TIME == 2)) {
            Log.i("check!", "p1110");
            return x + "," + (y + 4);
        }
        // Own stones at y+1..y+3 with y-1 free and on the board; the answer is y-1.
        if ((!myPoints.contains(temp.setX(x).setY(y - 2)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x).setY(y - 1)) && y - 1 >= 0
                && myPoints.contains(temp.setX(x).setY(y + 1))
                && myPoints.contains(temp.setX(x).setY(y + 2))
                && myPoints.contains(temp.setX(x).setY(y + 3)) && y + 3 < maxY
                && (!myPoints.contains(temp.setX(x).setY(y + 4)) || TIME == 2)) {
            Log.i("check!", "0p111");
            return x + "," + (y - 1);
        }
        if ((!myPoints.contains(temp.setX(x).setY(y - 1)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x).setY(y + 1))
                && myPoints.contains(temp.setX(x).setY(y + 2))
                && myPoints.contains(temp.setX(x).setY(y + 3))
                && myPoints.contains(temp.setX(x).setY(y + 4)) && y + 4 < maxY
                && (!myPoints.contains(temp.setX(x).setY(y + 5)) || TIME == 2)) {
            Log.i("check!", "p0111");
            return x + "," + (y + 1);
        }
        // Two own stones below in y (y-2, y-1), one above (y+1), and the free cell y+2 finishes
        // the window.
        if ((!myPoints.contains(temp.setX(x).setY(y + 3)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x).setY(y + 2)) && y + 2 < maxY
                && myPoints.contains(temp.setX(x).setY(y + 1))
                && myPoints.contains(temp.setX(x).setY(y - 1))
                && myPoints.contains(temp.setX(x).setY(y - 2)) && y - 2 >= 0
                && (!myPoints.contains(temp.setX(x).setY(y - 3)) || TIME == 2)) {
            Log.i("check!", "11p10");
            return x + "," + (y + 2);
        }
        if ((!myPoints.contains(temp.setX(x).setY(y + 1)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x).setY(y - 2))
                && myPoints.contains(temp.setX(x).setY(y - 1))
                && myPoints.contains(temp.setX(x).setY(y - 3))
                && myPoints.contains(temp.setX(x).setY(y - 4)) && y - 4 >= 0
                && (!myPoints.contains(temp.setX(x).setY(y - 5)) || TIME == 2)) {
            Log.i("check!", "1101p");
            return x + "," + (y - 2);
        }
        if ((!myPoints.contains(temp.setX(x).setY(y + 2)) || TIME == 2) && y + 1 < maxY
                && myPoints.contains(temp.setX(x).setY(y + 1))
                && myPoints.contains(temp.setX(x).setY(y - 1))
                && myPoints.contains(temp.setX(x).setY(y - 2))
                && y - 3 >= 0 && allFreePoints.contains(temp.setX(x).setY(y - 3))
                && (!myPoints.contains(temp.setX(x).setY(y - 4)) || TIME == 2)) {
            Log.i("check!", "011p1");
            return x + "," + (y - 3);
        }
        // Own stones at y+1, y+2 and y+4 with the gap at y+3.
        if ((!myPoints.contains(temp.setX(x).setY(y - 1)) || TIME == 2)
                && myPoints.contains(temp.setX(x).setY(y + 1))
                && myPoints.contains(temp.setX(x).setY(y + 2))
                && allFreePoints.contains(temp.setX(x).setY(y + 3))
                && myPoints.contains(temp.setX(x).setY(y + 4)) && y + 4 < maxY
                && (!myPoints.contains(temp.setX(x).setY(y + 5)) || TIME == 2)) {
            Log.i("check!", "p1101");
            return x + "," + (y + 3);
        }
        if ((!myPoints.contains(temp.setX(x).setY(y - 3)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x).setY(y - 2)) && y - 2 >= 0
                && myPoints.contains(temp.setX(x).setY(y - 1))
                && myPoints.contains(temp.setX(x).setY(y + 1))
                && myPoints.contains(temp.setX(x).setY(y + 2)) && y + 2 < maxY
                && (!myPoints.contains(temp.setX(x).setY(y + 3)) || TIME == 2)) {
            Log.i("check!", "01p11");
            return x + "," + (y - 2);
        }
        if ((!myPoints.contains(temp.setX(x).setY(y - 1)) || TIME == 2)
                && myPoints.contains(temp.setX(x).setY(y + 1))
                && allFreePoints.contains(temp.setX(x).setY(y + 2))
                && myPoints.contains(temp.setX(x).setY(y + 3))
                && myPoints.contains(temp.setX(x).setY(y + 4)) && y + 4 < maxY
                && (!myPoints.contains(temp.setX(x).setY(y + 5)) || TIME == 2)) {
            Log.i("check!", "p1011");
            return x + "," + (y + 2);
        }
        if ((!myPoints.contains(temp.setX(x).setY(y - 2)) || TIME == 2)
                && myPoints.contains(temp.setX(x).setY(y - 1)) && y - 1 >= 0
                && myPoints.contains(temp.setX(x).setY(y + 1))
                && myPoints.contains(temp.setX(x).setY(y + 2))
                && allFreePoints.contains(temp.setX(x).setY(y + 3)) && y + 3 < maxY
                && (!myPoints.contains(temp.setX(x).setY(y + 4)) || TIME == 2)) {
            Log.i("check!", "1p110");
            return x + "," + (y + 3);
        }
        // Own stones at y-4, y-2 and y-1 with the gap at y-3; the point closes the window, outer
        // cells y-5 and y+1.
        if ((!myPoints.contains(temp.setX(x).setY(y - 5)) || TIME == 2)
                && y - 4 >= 0 && myPoints.contains(temp.setX(x).setY(y - 4))
                && allFreePoints.contains(temp.setX(x).setY(y - 3))
                && myPoints.contains(temp.setX(x).setY(y - 2))
                && myPoints.contains(temp.setX(x).setY(y - 1))
                && (!myPoints.contains(temp.setX(x).setY(y + 1)) || TIME == 2)) {
            Log.i("check!", "1011p");
            return x + "," + (y - 3);
        }
        if ((!myPoints.contains(temp.setX(x).setY(y - 4)) || TIME == 2)
                && myPoints.contains(temp.setX(x).setY(y - 3)) && y - 3 >= 0
                && allFreePoints.contains(temp.setX(x).setY(y - 2)) && y + 1 < maxY
                && myPoints.contains(temp.setX(x).setY(y - 1))
                && myPoints.contains(temp.setX(x).setY(y + 1))
                && (!myPoints.contains(temp.setX(x).setY(y + 2)) || TIME == 2)) {
            Log.i("check!", "101p1");
            return x + "," + (y - 2);
        }
        // Last vertical pattern: own stones at y-1, y+1 and y+3, gap at y+2; if it fails, the
        // anti-diagonal list starts.
        if ((!myPoints.contains(temp.setX(x).setY(y - 2)) || TIME == 2)
                && myPoints.contains(temp.setX(x).setY(y - 1)) && y - 1 >= 0
                && myPoints.contains(temp.setX(x).setY(y + 1))
                && allFreePoints.contains(temp.setX(x).setY(y + 2)) && y + 3 < maxY
                && myPoints.contains(temp.setX(x).setY(y + 3))
                && (!myPoints.contains(temp.setX(x).setY(y + 4)) || TIME == 2)) {
            Log.i("check!", "1p101");
            return x + "," + (y + 2);
        }
//=============反斜线===================================================
        if ((!myPoints.contains(temp.setX(x - 2).setY(y + 2)) || TIME == 2)
                && x + 3 < maxX && y + 1 < maxY
                && allFreePoints.contains(temp.setX(x - 1).setY(y + 1))
                && myPoints.contains(temp.setX(x + 1).setY(y - 1))
                && myPoints.contains(temp.setX(x + 2).setY(y - 2))
                && myPoints.contains(temp.setX(x + 3).setY(y - 3))
                && (!myPoints.contains(temp.setX(x + 4).setY(y - 4)) || TIME == 2)
                && x - 1 >= 0 && y - 3 >= 0) {
            // Anti-diagonal patterns move x and y in opposite directions, with bounds tested on
            // both coordinates. This first one needs own stones at (x+1,y-1) through (x+3,y-3) and
            // returns the free cell (x-1,y+1).
            Log.i("check!", "0p111");
            return (x - 1) + "," + (y + 1);
        }
        if ((!myPoints.contains(temp.setX(x - 1).setY(y + 1)) || TIME == 2) && x + 4 < maxX
                && allFreePoints.contains(temp.setX(x + 1).setY(y - 1))
                && myPoints.contains(temp.setX(x + 2).setY(y - 2))
                && myPoints.contains(temp.setX(x + 3).setY(y - 3))
                && myPoints.contains(temp.setX(x + 4).setY(y - 4))
                && (!myPoints.contains(temp.setX(x + 5).setY(y - 5)) || TIME == 2) && y - 4 >= 0) {
            // Gap at (x+1,y-1) between the point and own stones at (x+2,y-2) through (x+4,y-4).
            Log.i("check!", "p0111");
            return (x + 1) + "," + (y - 1);
        }
        if ((!myPoints.contains(temp.setX(x - 1).setY(y + 1)) || TIME == 2) && x + 4 < maxX
                && myPoints.contains(temp.setX(x + 1).setY(y - 1))
                && myPoints.contains(temp.setX(x + 2).setY(y - 2))
                && myPoints.contains(temp.setX(x + 3).setY(y - 3))
                && allFreePoints.contains(temp.setX(x + 4).setY(y - 4))
                && (!myPoints.contains(temp.setX(x + 5).setY(y - 5)) || TIME == 2) && y - 4 >= 0) {
            // Own stones at (x+1,y-1) through (x+3,y-3) with the free cell at the far end,
            // (x+4,y-4).
            Log.i("check!", "p1110");
            return (x + 4) + "," + (y - 4);
        }
        if ((!myPoints.contains(temp.setX(x + 1).setY(y - 1)) || TIME == 2) && x - 4 >= 0
                && myPoints.contains(temp.setX(x - 1).setY(y + 1))
                && myPoints.contains(temp.setX(x - 2).setY(y + 2))
                && myPoints.contains(temp.setX(x - 3).setY(y + 3))
                && y + 4 < maxY && allFreePoints.contains(temp.setX(x - 4).setY(y + 4))
                && (!myPoints.contains(temp.setX(x - 5).setY(y + 5)) || TIME == 2)) {
            // Mirror: own stones at (x-1,y+1) through (x-3,y+3) with (x-4,y+4) free and answered.
            Log.i("check!", "0111p");
            return (x - 4) + "," + (y + 4);
        }
        if ((!myPoints.contains(temp.setX(x + 2).setY(y - 2)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x + 1).setY(y - 1))
                && x - 3 >= 0 && y - 1 >= 0
                && myPoints.contains(temp.setX(x - 1).setY(y + 1))
                && myPoints.contains(temp.setX(x - 2).setY(y + 2))
                && myPoints.contains(temp.setX(x - 3).setY(y + 3))
                && x + 1 < maxX && y + 3 < maxY
                && (!myPoints.contains(temp.setX(x - 4).setY(y + 4)) || TIME == 2)) {
            // Own stones at (x-1,y+1) through (x-3,y+3) with the free cell on the other side of
            // the point, (x+1,y-1).
            Log.i("check!", "111p0");
            return (x + 1) + "," + (y - 1);
        }
        if ((!myPoints.contains(temp.setX(x + 1).setY(y - 1)) || TIME == 2) && x - 4 >= 0
                && allFreePoints.contains(temp.setX(x - 1).setY(y + 1))
                && myPoints.contains(temp.setX(x - 2).setY(y + 2))
                && myPoints.contains(temp.setX(x - 3).setY(y + 3))
                && myPoints.contains(temp.setX(x - 4).setY(y + 4)) && y + 4 < maxY
                && (!myPoints.contains(temp.setX(x - 5).setY(y + 5)) || TIME == 2)) {
            Log.i("check!", "1110p");
            return (x - 1) + "," + (y + 1);
        }
        if ((!myPoints.contains(temp.setX(x - 3).setY(y + 3)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x - 2).setY(y + 2))
                && x + 2 < maxX && y + 2 < maxY
                && myPoints.contains(temp.setX(x - 1).setY(y + 1))
                && myPoints.contains(temp.setX(x + 1).setY(y - 1))
                && myPoints.contains(temp.setX(x + 2).setY(y - 2))
                && x - 2 >= 0 && y - 2 >= 0
                && (!myPoints.contains(temp.setX(x + 3).setY(y - 3)) || TIME == 2)) {
            // Inner gap at (x-2,y+2), with own stones at (x-1,y+1), (x+1,y-1) and (x+2,y-2).
            Log.i("check!", "11p10");
            return (x - 2) + "," + (y + 2);
        }
        if ((!myPoints.contains(temp.setX(x - 1).setY(y + 1)) || TIME == 2) && x + 4 < maxX
                && allFreePoints.contains(temp.setX(x + 2).setY(y - 2))
                && myPoints.contains(temp.setX(x + 1).setY(y - 1))
                && myPoints.contains(temp.setX(x + 3).setY(y - 3))
                && myPoints.contains(temp.setX(x + 4).setY(y - 4)) && y - 4 >= 0
                && (!myPoints.contains(temp.setX(x + 5).setY(y - 5)) || TIME == 2)) {
            Log.i("check!", "1101p");
            return (x + 2) + "," + (y - 2);
        }
        if ((!myPoints.contains(temp.setX(x - 2).setY(y + 2)) || TIME == 2)
                && y + 1 < maxY && x + 3 < maxX
                && myPoints.contains(temp.setX(x - 1).setY(y + 1))
                && myPoints.contains(temp.setX(x + 1).setY(y - 1))
                && myPoints.contains(temp.setX(x + 2).setY(y - 2))
                && y - 3 >= 0 && x - 1 >= 0
                && allFreePoints.contains(temp.setX(x + 3).setY(y - 3))
                && (!myPoints.contains(temp.setX(x + 4).setY(y - 4)) || TIME == 2)) {
            // Own stones at (x-1,y+1), (x+1,y-1) and (x+2,y-2) with (x+3,y-3) free, the end of the
            // window.
            Log.i("check!", "011p1");
            return (x + 3) + "," + (y - 3);
        }
        if ((!myPoints.contains(temp.setX(x + 1).setY(y - 1)) || TIME == 2) && x - 4 >= 0
                && myPoints.contains(temp.setX(x - 1).setY(y + 1))
                && myPoints.contains(temp.setX(x - 2).setY(y + 2))
                && allFreePoints.contains(temp.setX(x - 3).setY(y + 3))
                && myPoints.contains(temp.setX(x - 4).setY(y + 4)) && y + 4 < maxY
                && (!myPoints.contains(temp.setX(x - 5).setY(y + 5)) || TIME == 2)) {
            Log.i("check!", "p1101");
            return (x - 3) + "," + (y + 3);
        }
        if ((!myPoints.contains(temp.setX(x + 3).setY(y - 3)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x + 2).setY(y - 2))
                && x - 2 >= 0 && y - 2 >= 0
                && myPoints.contains(temp.setX(x + 1).setY(y - 1))
                && myPoints.contains(temp.setX(x - 1).setY(y + 1))
                && myPoints.contains(temp.setX(x - 2).setY(y + 2))
                && x + 2 < maxX && y + 2 < maxY
                && (!myPoints.contains(temp.setX(x - 3).setY(y + 3)) || TIME == 2)) {
            Log.i("check!", "01p11");
            // Inner gap at (x+2,y-2), with own stones at (x+1,y-1), (x-1,y+1) and (x-2,y+2).
            return (x + 2) + "," + (y - 2);
        }
        if ((!myPoints.contains(temp.setX(x + 1).setY(y - 1)) || TIME == 2)
                && myPoints.contains(temp.setX(x - 1).setY(y + 1)) && x - 4 >= 0
                && allFreePoints.contains(temp.setX(x - 2).setY(y + 2))
                && myPoints.contains(temp.setX(x - 3).setY(y + 3))
                && myPoints.contains(temp.setX(x - 4).setY(y + 4)) && y + 4 < maxY
                && (!myPoints.contains(temp.setX(x - 5).setY(y + 5)) || TIME == 2)) {
            Log.i("check!", "p1011");
            return (x - 2) + "," + (y + 2);
        }
        if ((!myPoints.contains(temp.setX(x + 2).setY(y - 2)) || TIME == 2)
                && myPoints.contains(temp.setX(x + 1).setY(y - 1)) && x - 3 >= 0 && y - 1 >= 0
                && myPoints.contains(temp.setX(x - 1).setY(y + 1))
                && myPoints.contains(temp.setX(x - 2).setY(y + 2))
                && allFreePoints.contains(temp.setX(x - 3).setY(y + 3))
                && y + 3 < maxY && x + 1 < maxX
                && (!myPoints.contains(temp.setX(x - 4).setY(y + 4)) || TIME == 2)) {
            Log.i("check!", "1p110");
            return (x - 3) + "," + (y + 3);
        }
        if ((!myPoints.contains(temp.setX(x + 5).setY(y - 5)) || TIME == 2)
                && myPoints.contains(temp.setX(x + 4).setY(y - 4)) && y - 4 >= 0
                && allFreePoints.contains(temp.setX(x + 3).setY(y - 3))
                && myPoints.contains(temp.setX(x + 2).setY(y - 2))
                && myPoints.contains(temp.setX(x + 1).setY(y - 1)) && x + 4 < maxX
                && (!myPoints.contains(temp.setX(x - 1).setY(y + 1)) || TIME == 2)) {
            Log.i("check!", "1011p");
            // Own stones at (x+1,y-1), (x+2,y-2) and (x+4,y-4) with the gap at (x+3,y-3); the
            // point closes the window.
            return (x + 3) + "," + (y - 3);
        }
        if ((!myPoints.contains(temp.setX(x + 4).setY(y - 4)) || TIME == 2)
                && myPoints.contains(temp.setX(x + 3).setY(y - 3)) && x - 1 >= 0 && y - 3 >= 0
                && allFreePoints.contains(temp.setX(x + 2).setY(y - 2))
                && y + 1 < maxY && x + 3 < maxX
                && myPoints.contains(temp.setX(x + 1).setY(y - 1))
                && myPoints.contains(temp.setX(x - 1).setY(y + 1))
                && (!myPoints.contains(temp.setX(x - 2).setY(y + 2)) || TIME == 2)) {
            Log.i("check!", "101p1");
            return (x + 2) + "," + (y - 2);
        }
        if ((!myPoints.contains(temp.setX(x + 2).setY(y - 2)) || TIME == 2)
                && myPoints.contains(temp.setX(x + 1).setY(y - 1)) && x - 3 >= 0 && y - 1 >= 0
                && myPoints.contains(temp.setX(x - 1).setY(y + 1))
                && allFreePoints.contains(temp.setX(x - 2).setY(y + 2))
                && x + 1 < maxX && y + 3 < maxY
                && myPoints.contains(temp.setX(x - 3).setY(y + 3))
                && (!myPoints.contains(temp.setX(x - 4).setY(y + 4)) || TIME == 2)) {
            Log.i("check!", "1p101");
            // Last anti-diagonal pattern: own stones at (x+1,y-1), (x-1,y+1) and (x-3,y+3), gap at
            // (x-2,y+2).
            return (x - 2) + "," + (y + 2);
        }
//=============正斜线===================================================
        if ((!myPoints.contains(temp.setX(x + 2).setY(y + 2)) || TIME == 2)
                && x + 1 < maxX && y + 1 < maxY
                && allFreePoints.contains(temp.setX(x + 1).setY(y + 1))
                && myPoints.contains(temp.setX(x - 1).setY(y - 1))
                && myPoints.contains(temp.setX(x - 2).setY(y - 2))
                && myPoints.contains(temp.setX(x - 3).setY(y - 3))
                && (!myPoints.contains(temp.setX(x - 4).setY(y - 4)) || TIME == 2)
                && x - 3 >= 0 && y - 3 >= 0) {
            // Main-diagonal patterns move x and y together. This first one needs own stones at
            // (x-1,y-1) through (x-3,y-3) and returns the free cell (x+1,y+1).
            Log.i("check!", "111p0");
            return (x + 1) + "," + (y + 1);
        }
        if ((!myPoints.contains(temp.setX(x + 1).setY(y + 1)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x - 1).setY(y - 1))
                && myPoints.contains(temp.setX(x - 2).setY(y - 2))
                && myPoints.contains(temp.setX(x - 3).setY(y - 3))
                && myPoints.contains(temp.setX(x - 4).setY(y - 4)) && x - 4 >= 0
                && (!myPoints.contains(temp.setX(x - 5).setY(y - 5)) || TIME == 2) && y - 4 >= 0) {
            Log.i("check!", "1110p");
            return (x - 1) + "," + (y - 1);
        }
        if ((!myPoints.contains(temp.setX(x + 1).setY(y + 1)) || TIME == 2)
                && myPoints.contains(temp.setX(x - 1).setY(y - 1))
                && myPoints.contains(temp.setX(x - 2).setY(y - 2))
                && myPoints.contains(temp.setX(x - 3).setY(y - 3))
                && allFreePoints.contains(temp.setX(x - 4).setY(y - 4)) && x - 4 >= 0
                && (!myPoints.contains(temp.setX(x - 5).setY(y - 5)) || TIME == 2) && y - 4 >= 0) {
            Log.i("check!", "0111p");
            // Own stones at (x-1,y-1) through (x-3,y-3) with the free cell at the far end,
            // (x-4,y-4).
            return (x - 4) + "," + (y - 4);
        }
        if ((!myPoints.contains(temp.setX(x - 1).setY(y - 1)) || TIME == 2)
                && myPoints.contains(temp.setX(x + 1).setY(y + 1))
                && myPoints.contains(temp.setX(x + 2).setY(y + 2))
                && myPoints.contains(temp.setX(x + 3).setY(y + 3))
                && x + 4 < maxX && y + 4 < maxY
                && allFreePoints.contains(temp.setX(x + 4).setY(y + 4))
                && (!myPoints.contains(temp.setX(x + 5).setY(y + 5)) || TIME == 2)) {
            Log.i("check!", "p1110");
            return (x + 4) + "," + (y + 4);
        }
        if ((!myPoints.contains(temp.setX(x - 2).setY(y - 2)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x - 1).setY(y - 1)) && x - 1 >= 0 && y - 1 >= 0
                && myPoints.contains(temp.setX(x + 1).setY(y + 1))
                && myPoints.contains(temp.setX(x + 2).setY(y + 2))
                && myPoints.contains(temp.setX(x + 3).setY(y + 3)) && x + 3 < maxX && y + 3 < maxY
                && (!myPoints.contains(temp.setX(x + 4).setY(y + 4)) || TIME == 2)) {
            Log.i("check!", "0p111");
            // Own stones at (x+1,y+1) through (x+3,y+3) with (x-1,y-1) free and on the board.
            return (x - 1) + "," + (y - 1);
        }
        if ((!myPoints.contains(temp.setX(x - 1).setY(y - 1)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x + 1).setY(y + 1))
                && myPoints.contains(temp.setX(x + 2).setY(y + 2))
                && myPoints.contains(temp.setX(x + 3).setY(y + 3))
                && myPoints.contains(temp.setX(x + 4).setY(y + 4)) && y + 4 < maxY && x + 4 < maxX
                && (!myPoints.contains(temp.setX(x + 5).setY(y + 5)) || TIME == 2)) {
            Log.i("check!", "p0111");
            return (x + 1) + "," + (y + 1);
        }
        if ((!myPoints.contains(temp.setX(x + 3).setY(y + 3)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x + 2).setY(y + 2)) && y + 2 < maxY && x + 2 < maxX
                && myPoints.contains(temp.setX(x + 1).setY(y + 1))
                && myPoints.contains(temp.setX(x - 1).setY(y - 1))
                && myPoints.contains(temp.setX(x - 2).setY(y - 2)) && x - 2 >= 0 && y - 2 >= 0
                && (!myPoints.contains(temp.setX(x - 3).setY(y - 3)) || TIME == 2)) {
            Log.i("check!", "11p10");
            // Two own stones toward smaller coordinates, one toward larger, and the free cell
            // (x+2,y+2) completes the window.
            return (x + 2) + "," + (y + 2);
        }
        if ((!myPoints.contains(temp.setX(x + 1).setY(y + 1)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x - 2).setY(y - 2))
                && myPoints.contains(temp.setX(x - 1).setY(y - 1))
                && myPoints.contains(temp.setX(x - 3).setY(y - 3))
                && myPoints.contains(temp.setX(x - 4).setY(y - 4)) && x - 4 >= 0 && y - 4 >= 0
                && (!myPoints.contains(temp.setX(x - 5).setY(y - 5)) || TIME == 2)) {
            Log.i("check!", "1101p");
            return (x - 2) + "," + (y - 2);
        }
        if ((!myPoints.contains(temp.setX(x + 2).setY(y + 2)) || TIME == 2)
                && x + 1 < maxX && y + 1 < maxY
                && myPoints.contains(temp.setX(x + 1).setY(y + 1))
                && myPoints.contains(temp.setX(x - 1).setY(y - 1))
                && myPoints.contains(temp.setX(x - 2).setY(y - 2))
                && y - 3 >= 0 && x - 3 >= 0
                && allFreePoints.contains(temp.setX(x - 3).setY(y - 3))
                && (!myPoints.contains(temp.setX(x - 4).setY(y - 4)) || TIME == 2)) {
            Log.i("check!", "011p1");
            return (x - 3) + "," + (y - 3);
        }
        if ((!myPoints.contains(temp.setX(x - 1).setY(y - 1)) || TIME == 2)
                && myPoints.contains(temp.setX(x + 1).setY(y + 1))
                && myPoints.contains(temp.setX(x + 2).setY(y + 2))
                && allFreePoints.contains(temp.setX(x + 3).setY(y + 3))
                && myPoints.contains(temp.setX(x + 4).setY(y + 4)) && y + 4 < maxY && x + 4 < maxX
                && (!myPoints.contains(temp.setX(x + 5).setY(y + 5)) || TIME == 2)) {
            Log.i("check!", "p1101");
            // Own stones at (x+1,y+1), (x+2,y+2) and (x+4,y+4) with the gap at (x+3,y+3).
            return (x + 3) + "," + (y + 3);
        }
        if ((!myPoints.contains(temp.setX(x - 3).setY(y - 3)) || TIME == 2)
                && allFreePoints.contains(temp.setX(x - 2).setY(y - 2)) && x - 2 >= 0 && y - 2 >= 0
                && myPoints.contains(temp.setX(x - 1).setY(y - 1))
                && myPoints.contains(temp.setX(x + 1).setY(y + 1))
                && myPoints.contains(temp.setX(x + 2).setY(y + 2)) && y + 2 < maxY && x + 2 < maxX
                && (!myPoints.contains(temp.setX(x + 3).setY(y + 3)) || TIME == 2)) {
            Log.i("check!", "01p11");
            return (x - 2) + "," + (y - 2);
        }
        if ((!myPoints.contains(temp.setX(x - 1).setY(y - 1)) || TIME == 2)
                && myPoints.contains(temp.setX(x + 1).setY(y + 1))
                && allFreePoints.contains(temp.setX(x + 2).setY(y + 2))
                && myPoints.contains(temp.setX(x + 3).setY(y + 3))
                && myPoints.contains(temp.setX(x + 4).setY(y + 4)) && y + 4 < maxY && x + 4 < maxX
                && (!myPoints.contains(temp.setX(x + 5).setY(y + 5)) || TIME == 2)) {
            Log.i("check!", "p1011");
            return (x + 2) + "," + (y + 2);
        }
        if ((!myPoints.contains(temp.setX(x - 2).setY(y - 2)) || TIME == 2)
                && myPoints.contains(temp.setX(x - 1).setY(y - 1)) && x - 1 >= 0 && y - 1 >= 0
                && myPoints.contains(temp.setX(x + 1).setY(y + 1))
                && myPoints.contains(temp.setX(x + 2).setY(y + 2))
                && allFreePoints.contains(temp.setX(x + 3).setY(y + 3)) && y + 3 < maxY && x + 3 < maxX
                && (!myPoints.contains(temp.setX(x + 4).setY(y + 4)) || TIME == 2)) {
            Log.i("check!", "1p110");
            return (x + 3) + "," + (y + 3);
        }
        if ((!myPoints.contains(temp.setX(x - 5).setY(y - 5)) || TIME == 2)
                && myPoints.contains(temp.setX(x - 4).setY(y - 4)) && x - 4 >= 0 && y - 4 >= 0
                && allFreePoints.contains(temp.setX(x - 3).setY(y - 3))
                && myPoints.contains(temp.setX(x - 2).setY(y - 2))
                && myPoints.contains(temp.setX(x - 1).setY(y - 1))
                && (!myPoints.contains(temp.setX(x + 1).setY(y + 1)) || TIME == 2)) {
            Log.i("check!", "1011p");
            // Own stones at (x-4,y-4), (x-2,y-2) and (x-1,y-1) with the gap at (x-3,y-3); the
            // outer cells are (x-5,y-5) and (x+1,y+1).
            return (x - 3) + "," + (y - 3);
        }
        if ((!myPoints.contains(temp.setX(x - 4).setY(y - 4)) || TIME == 2)
                && myPoints.contains(temp.setX(x - 3).setY(y - 3)) && x - 3 >= 0 && y - 3 >= 0
                && allFreePoints.contains(temp.setX(x - 2).setY(y - 2))
                && y + 1 < maxY && x + 1 < maxX
                && myPoints.contains(temp.setX(x - 1).setY(y - 1))
                && myPoints.contains(temp.setX(x + 1).setY(y + 1))
                && (!myPoints.contains(temp.setX(x + 2).setY(y + 2)) || TIME == 2)) {
            Log.i("check!", "101p1");
            return (x - 2) + "," + (y - 2);
        }
        if ((!myPoints.contains(temp.setX(x - 2).setY(y - 2)) || TIME == 2)
                && myPoints.contains(temp.setX(x - 1).setY(y - 1)) && x - 1 >= 0 && y - 1 >= 0
                && myPoints.contains(temp.setX(x + 1).setY(y + 1))
                && allFreePoints.contains(temp.setX(x + 2).setY(y + 2))
                && x + 3 < maxX && y + 3 < maxY
                && myPoints.contains(temp.setX(x + 3).setY(y + 3))
                && (!myPoints.contains(temp.setX(x + 4).setY(y + 4)) || TIME == 2)) {
            Log.i("check!", "1p101");
            // Last pattern of all: own stones at (x-1,y-1), (x+1,y+1) and (x+3,y+3), gap at
            // (x+2,y+2).
            return (x + 2) + "," + (y + 2);
        }
        // No pattern matched in any direction; callers get the same empty string as when there are
        // too few stones.
        return "";
    }

}
