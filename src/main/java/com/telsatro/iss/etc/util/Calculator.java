package com.telsatro.iss.etc.util;

import java.math.BigDecimal;
import java.math.MathContext;
import java.util.StringTokenizer;

/**
 * 숫자와 사칙연산자( + - * / )로 된 식을 왼쪽부터 차례로 계산하여
 * 주어진 유효 자릿수의 10진수 문자열로 돌려준다.
 */
public class Calculator {

    private String expression;
    private int precision;

    public Calculator(String expression, int precision) {
        this.expression = expression;
        this.precision = precision;
    }

    public String evaluate() {
        // 중간 값은 여유 자릿수로 계산하고 결과만 precision 자리로 반올림한다.
        MathContext work = new MathContext(precision + 10);
        StringTokenizer st = new StringTokenizer(expression, " ");
        BigDecimal result = new BigDecimal(st.nextToken());
        while (st.hasMoreTokens()) {
            char op = st.nextToken().charAt(0);
            BigDecimal operand = new BigDecimal(st.nextToken());
            if (op == '+')
                result = result.add(operand, work);
            else if (op == '-')
                result = result.subtract(operand, work);
            else if (op == '*')
                result = result.multiply(operand, work);
            else
                result = result.divide(operand, work);
        }
        return result.round(new MathContext(precision)).toString();
    }
}
