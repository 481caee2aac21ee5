/*
 * Randomly checks Calculator results against double arithmetic. Each of the four tests builds
 * NUM_TESTS expressions of three random scientific-notation numbers joined by one operator. It
 * evaluates each with Calculator at PRECISION digits, parses the returned string back to a double,
 * and prints the case when the difference exceeds MAX_PERCENT_DIFF percent. A mismatch only
 * produces console output and never stops the run. All tests share one Random seeded from the
 * clock, so two runs produce different cases.
 */
package com.telsatro.iss.etc.util;

import java.util.Random;

public class CalculatorTest {

    public static int NUM_TESTS = 10000;
    public static int PRECISION = 9;
    /**
     * The threshold is a float literal widened to double and is in percent, so about 0.0001
     * percent, which is roughly one part in a million.
     */
    public static double MAX_PERCENT_DIFF = 0.000099999997f;

    public static void additionTest() {
        int i;

        for (i = 0; i < NUM_TESTS; i++) {
            String a = randomNumber(PRECISION);
            String b = randomNumber(PRECISION);
            String c = randomNumber(PRECISION);
            String expr = a + " + " + b + " + " + c;
            String trial = new Calculator(expr, PRECISION).evaluate();
            double answer = decode(a) + decode(b) + decode(c);
            double trialf = decode(trial);
            // Relative error in percent: for example, answer 2.0 and trial 2.000001 give 0.00005,
            // which is under the threshold and not printed.
            double percent = Math.abs(((answer - trialf)/answer) * 100.0);
            if (percent > MAX_PERCENT_DIFF) {
                System.out.println("Testing   : " + expr);
                System.out.println("Calculator: " + trial);
                System.out.println("Java VM   : " + answer);
                System.out.println("% diff    : " + percent);
                System.out.println("");
            }
        }
    }

    public static double decode(String f) {
        // Parses strings such as "-123.456789e-12" or ".5e3"; a result string that is not a valid
        // number throws NumberFormatException and ends the test run.
        return new Double(f).doubleValue();
    }

    public static void divisionTest() {
        int i;

        for (i = 0; i < NUM_TESTS; i++) {
            String a = randomNumber(PRECISION);
            String b = randomNumber(PRECISION);
            String c = randomNumber(PRECISION);
            String expr = a + " / " + b + " / " + c;
            String trial = new Calculator(expr, PRECISION).evaluate();
            double answer = decode(a) / decode(b) / decode(c);
            double trialf = decode(trial);
            double percent = Math.abs(((answer - trialf)/answer) * 100.0);
            if (percent > MAX_PERCENT_DIFF) {
                System.out.println("Testing   : " + expr);
                System.out.println("Calculator: " + trial);
                System.out.println("Java VM   : " + answer);
                System.out.println("% diff    : " + percent);
                System.out.println("");
            }
        }
    }

    public static void main(String args[]) {
        additionTest();
        subtractionTest();
        multiplicationTest();
        divisionTest();
    }

    public static void multiplicationTest() {
        int i;

        for (i = 0; i < NUM_TESTS; i++) {
            String a = randomNumber(PRECISION);
            String b = randomNumber(PRECISION);
            String c = randomNumber(PRECISION);
            String expr = a + " * " + b + " * " + c;
            String trial = new Calculator(expr, PRECISION).evaluate();
            double answer = decode(a) * decode(b) * decode(c);
            double trialf = decode(trial);
            double percent = Math.abs(((answer - trialf)/answer) * 100.0);
            if (percent > MAX_PERCENT_DIFF) {
                System.out.println("Testing   : " + expr);
                System.out.println("Calculator: " + trial);
                System.out.println("Java VM   : " + answer);
                System.out.println("% diff    : " + percent);
                System.out.println("");
            }
        }
    }

    /**
     * Builds precision random digits, inserts a point at a random position from 0 to precision,
     * then appends an exponent from 0 to 50 that is negative about half the time. It prefixes a
     * minus sign about half the time. For example, digits 123456789 with the point at 3 and
     * exponent 12 give 123.456789e12 or -123.456789e-12.
     */
    public static String randomNumber(int precision) {
        StringBuffer sb = new StringBuffer();
        int i;

        for (i = 0; i < precision; i++)
            sb.append(randomNumeral());
        // A position of 0 gives a leading point such as .123456789, which Double still accepts.
        sb.insert(randomUnsigned(precision), '.');
        sb.append('e');
        if (randomUnsigned(9) > 4)
            sb.append('-');
        sb.append(randomUnsigned(50));
        if (randomUnsigned(9) > 4)
            sb.insert(0, '-');

        return sb.toString();
    }

    public static char randomNumeral() {
        // randomUnsigned(9) gives 0 to 9, so the result is always one of the characters '0' to
        // '9'.
        return (char)('0' + randomUnsigned(9));
    }

    public static int randomUnsigned(int max) {
        // The char cast keeps the low 16 bits of nextInt as an unsigned value from 0 to 65535, so
        // the remainder is never negative and falls in 0 to max.
        return (char)random.nextInt() % (max + 1);
    }

    public static void subtractionTest() {
        int i;

        for (i = 0; i < NUM_TESTS; i++) {
            String a = randomNumber(PRECISION);
            String b = randomNumber(PRECISION);
            String c = randomNumber(PRECISION);
            String expr = a + " - " + b + " - " + c;
            String trial = new Calculator(expr, PRECISION).evaluate();
            double answer = decode(a) - decode(b) - decode(c);
            double trialf = decode(trial);
            double percent = Math.abs(((answer - trialf)/answer) * 100.0);
            if (percent > MAX_PERCENT_DIFF) {
                System.out.println("Testing   : " + expr);
                System.out.println("Calculator: " + trial);
                System.out.println("Java VM   : " + answer);
                System.out.println("% diff    : " + percent);
                System.out.println("");
            }
        }
    }

    private static Random random = new Random(System.currentTimeMillis());

}
