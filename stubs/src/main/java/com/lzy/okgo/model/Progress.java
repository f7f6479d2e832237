// Stand-in for OkGo's Progress (com.lzy.okgo, not served): a download has moved on (the app reads nothing from it).
package com.lzy.okgo.model;

public class Progress {
}
