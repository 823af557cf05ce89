/*
 * Under Robolectric, checks that the test application is a MyGlobalContext and that its startup
 * set MyGlobalContext.appContext to that same application context object.
 */
package com.apple.qq.ui

import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MyGlobalContextTest {

    @Test
    fun applicationStartSetsAppContext() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is MyGlobalContext)
        assertSame(app.applicationContext, MyGlobalContext.appContext)
    }
}
