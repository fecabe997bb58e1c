/*
 * Gson maps program_id and fidel_key to fields; token keeps its JSON name.
 */
package model.card

import java.io.Serializable

import com.google.gson.annotations.SerializedName as b_2

data class FidelToken (

    @b_2("program_id")
    val programId: String? = null,
    @b_2("fidel_key")
    val fidelKey: String? = null,
    val token:String?= null

): Serializable
