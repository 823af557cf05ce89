/*
 * ViewModel whose text starts with no value; its LiveData type hides the setters from callers.
 */
package notificationsmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

class NotificationsViewModel : ViewModel() {
    val text: LiveData<String> = MutableLiveData()
}
