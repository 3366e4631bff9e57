/*
 * Role ids numbered from 1, plus a skin key and result code.
 */
package com.misarex.manhua.constans;

public @interface RoleConstans {
    int ANQI = 1;
    int LISHA = 2;
    int BAILING = 3;
    int MISAREX = 4;

    String SKIN_SET = "skin";
    int SET_SKIN_SUCCEND = 32;
}
