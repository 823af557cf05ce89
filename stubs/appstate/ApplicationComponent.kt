// Stand-in for Firebase's application component and its factory.
package appstate

import android.app.Application

class ApplicationComponent(val application: Application)

interface ComponentFactory {
    fun createApplicationDelegate(): Any
}
