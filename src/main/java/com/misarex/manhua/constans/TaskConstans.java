/*
 * Task status codes 1 to 3, reward kinds 1 to 4, and a flag.
 */
package com.misarex.manhua.constans;

public @interface TaskConstans {
    int STATUE_NO_COMPLETE = 1;
    int STATUE_COMPLETE = 2;
    int STATUE_COMPLETED = 3;
    int REWARD_GOLD=1;
    int REWARD_ROLE=2;
    int REWARD_SKIN=3;
    int REWARD_JEWEL=4;

    int GOLD_FLAG = 19;
}
