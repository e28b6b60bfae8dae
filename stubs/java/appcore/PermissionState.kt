// Stand-in for the base SDK's user-permission state (consent not asked / granted / denied).
package appcore

enum class PermissionState { INIT, GRANT, DENY }
