package com.hyphenate.helpdesk.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Easemob customer-service SDK, which no registry here serves: an evaluation
 * request of the service, offering the satisfaction degrees 1 (worst) to 5 (best).
 */
public class EvaluationInfo {

    /**
     * Number of degrees offered.
     */
    private static final int LEVELS = 5;

    private final List<Degree> degrees = new ArrayList<>();

    EvaluationInfo() {
        for (int level = 1; level <= LEVELS; level++) {
            degrees.add(new Degree(level));
        }
    }

    /**
     * @return the offered degree of this level, or null when no such degree is offered
     */
    public Degree getDegree(int level) {
        for (Degree degree : degrees) {
            if (degree.getLevel() == level) {
                return degree;
            }
        }
        return null;
    }

    /**
     * One satisfaction degree.
     */
    public static class Degree {

        private final int level;

        Degree(int level) {
            this.level = level;
        }

        public int getLevel() {
            return level;
        }
    }
}
