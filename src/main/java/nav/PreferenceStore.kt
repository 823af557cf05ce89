package nav

typealias PreferenceStore = store.PreferenceStore
