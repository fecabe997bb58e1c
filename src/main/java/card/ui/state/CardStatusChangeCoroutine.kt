/*
 * Posts a card status change whose form_data holds the card id, the user id from ServicePrefs, the
 * reason code and a status, and hands each emitted result to handleResult with a
 * ChangeCardStatusErrorHandler.
 */
package card.ui.state

import android.content.Context

suspend fun CardViewModel.`changeCardStatusCoroutine`(`cardId`: String, `reasonCode`: String) {
    val `requestBody` = HashMap<String, Any>()
    val `formData` = HashMap<String, String>()
    `formData`.`put`("card_id", `cardId`)
    val `sharedPreferences` = context.getSharedPreferences("ServicePrefs", Context.MODE_PRIVATE)
    val `userId` = `sharedPreferences`.getString("user_id", "")
    `formData`.`put`("user_id", `userId` ?: "")
    `formData`.`put`("reasonCode", `reasonCode`)
    // Only terminated and inactive pass through; any other option, such as "frozen", sends active.
    when (uiState.value.menuOptionType) {
        "terminated" -> `formData`.`put`("status", "terminated")
        "inactive" -> `formData`.`put`("status", "inactive")
        else -> `formData`.`put`("status", "active")
    }
    `requestBody`.`put`("form_data", `formData`)
    `syncApi`.`postRequest`(`requestBody`).collect {
        `handleResult`(`it`, false, ChangeCardStatusErrorHandler(this, null))
    }
}
