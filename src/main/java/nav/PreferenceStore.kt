package nav

typealias PreferenceStore = store.NavControllers
