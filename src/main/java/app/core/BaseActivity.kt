package app.core

typealias BaseActivity = android.app.Activity
