// Stand-in for com.umeng.common.inter.ITagManager (Umeng push SDK, not served here): the tag manager and its call result.
package com.umeng.common.inter;

public interface ITagManager {
    class Result {
    }
}
