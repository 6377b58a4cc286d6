package com.nortavio.composedatepicker;

public final class R {
    private R(){}

    /**
     * Contains string resource identifiers.
     */
    public static final class string{
        private string(){}

        public static int leftArrow = 2131886319;
    }
}
