package com.cynono.admob.player.base;

import com.cynono.admob.Point;
import com.cynono.admob.player.interfaces.IPlayer;

import java.util.List;

/** 电脑玩家：只用 IPlayer 的检查来选下一步 */
public abstract class BaseComputerAi extends BasePlayer {

    /** 连子长度的分值，下标是这个方向上已有的相连棋子数 */
    private static final int[] WEIGHT = {0, 4, 20, 120, 1000};

    /** 四个方向：横、竖、两条斜线 */
    private static final int[][] DIRS = {{1, 0}, {0, 1}, {1, 1}, {1, -1}};

    /**
     * Chooses the next cell against the given opponent: my own five, else the cell that stops
     * theirs, else my own open four, else the cell that stops theirs, else the free cell next to
     * the stones that scores best on the runs it makes or stops. On an empty board it takes the
     * centre; on a full board it returns null. The cell returned is always a free one.
     */
    public Point nextMove(IPlayer enemy) {
        if (allFreePoints.isEmpty()) {
            return null;
        }
        Point p = five(this);
        if (p == null) {
            p = five(enemy);
        }
        if (p == null) {
            p = four(this);
        }
        if (p == null) {
            p = four(enemy);
        }
        if (p == null) {
            p = best(enemy);
        }
        return p;
    }

    // live5 on the last stone first, then every free cell through hasWin
    private Point five(IPlayer player) {
        if (!player.getMyPoints().isEmpty()) {
            String s = player.live5(null, 2);
            if (s.contains(",")) {
                String[] xy = s.split(",");
                Point p = new Point(Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
                int i = allFreePoints.indexOf(p);
                if (i >= 0) {
                    return allFreePoints.get(i);
                }
            }
        }
        for (Point free : allFreePoints) {
            if (player.hasWin(free)) {
                return free;
            }
        }
        return null;
    }

    private Point four(IPlayer player) {
        for (Point free : allFreePoints) {
            if (player.live4(free)) {
                return free;
            }
        }
        return null;
    }

    private Point best(IPlayer enemy) {
        Point best = null;
        int top = Integer.MIN_VALUE;
        for (Point free : allFreePoints) {
            if (!nearStones(free, enemy)) {
                continue;
            }
            int score = 0;
            for (int[] d : DIRS) {
                score += WEIGHT[Math.min(4, run(myPoints, free, d))];
                score += WEIGHT[Math.min(4, run(enemy.getMyPoints(), free, d))] * 9 / 10;
            }
            // 同分时靠近中心的优先
            score = score * 16 - Math.abs(free.getX() - maxX / 2) - Math.abs(free.getY() - maxY / 2);
            if (score > top) {
                top = score;
                best = free;
            }
        }
        if (best == null) {
            int i = allFreePoints.indexOf(new Point(maxX / 2, maxY / 2));
            best = allFreePoints.get(i >= 0 ? i : 0);
        }
        return best;
    }

    private boolean nearStones(Point p, IPlayer enemy) {
        for (int dx = -1; dx <= 1; dx++) {
            for (int dy = -1; dy <= 1; dy++) {
                Point q = new Point(p.getX() + dx, p.getY() + dy);
                if (myPoints.contains(q) || enemy.getMyPoints().contains(q)) {
                    return true;
                }
            }
        }
        return false;
    }

    // 这个方向上两边与 p 相连的棋子数（不含 p）
    private int run(List<Point> points, Point p, int[] d) {
        int count = 0;
        for (int side = -1; side <= 1; side += 2) {
            Point q = new Point(p.getX(), p.getY());
            while (points.contains(q.setX(q.getX() + d[0] * side).setY(q.getY() + d[1] * side))) {
                count++;
            }
        }
        return count;
    }
}
