/*
 * AdShowListener under a dialog-related name, adding no methods.
 */
package dialogs

import listeners.AdShowListener

interface DismissListener : AdShowListener
