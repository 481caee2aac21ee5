/*
 * Runs the CalculatorTest harness with NUM_TESTS lowered to 2000 and expects it to print nothing.
 * It then checks Calculator.evaluate on fixed expressions at given precisions.
 */
package com.telsatro.iss.etc.util;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.Test;

public class CalculatorRunTest
{
	@Test
	public void calculatorTestFindsNoPrecisionMiss() throws Exception
	{
		PrintStream out = System.out;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		CalculatorTest.NUM_TESTS = 2000;
		// Output goes to buf until finally restores System.out, so the empty-string check sees
		// every line that main printed.
		System.setOut(new PrintStream(buf));
		try
		{
			CalculatorTest.main(new String[0]);
		}
		finally
		{
			System.setOut(out);
		}
		assertEquals("", buf.toString());
	}

	@Test
	public void evaluatesLeftToRightToThePrecision() throws Exception
	{
		// Operators apply left to right without precedence, so (1 + 2) * 3 = 9; likewise -5 - 1 =
		// -6 below.
		assertEquals("9", new Calculator("1 + 2 * 3", 9).evaluate());
		assertEquals("0.333", new Calculator("1 / 3", 3).evaluate());
		assertEquals("-6", new Calculator("-.5e1 - 1.e0", 9).evaluate());
		assertEquals(1.23456789e-10, Double.parseDouble(new Calculator("123456.789e-3 / 1e12", 9).evaluate()), 1e-19);
	}
}
