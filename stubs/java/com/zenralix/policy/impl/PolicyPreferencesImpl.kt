// Stand-in for the remote-policy SDK's page type: the same class as prefs.PrefsStore.
package com.zenralix.policy.impl

typealias PolicyPreferencesImpl = prefs.PrefsStore
