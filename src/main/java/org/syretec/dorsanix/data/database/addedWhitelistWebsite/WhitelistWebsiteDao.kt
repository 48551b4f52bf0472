package org.syretec.dorsanix.data.database.addedWhitelistWebsite

import kotlinx.coroutines.flow.Flow

/** Room DAO of `added_whitelist_websites_table` (rows of [AddWhitelistWebsiteModel], keyed by website). */
interface WhitelistWebsiteDao {
    /** Every row, newest first. Blocking: call it off the main thread. */
    fun getAll(): List<AddWhitelistWebsiteModel>

    /** Every row, newest first, again after each change to the table. */
    fun getAllFlow(): Flow<List<AddWhitelistWebsiteModel>>

    suspend fun getCount(): Int

    /** Inserts or replaces the row of the same website. */
    suspend fun insertWhitelistWebsite(model: AddWhitelistWebsiteModel)

    suspend fun insertAll(models: List<AddWhitelistWebsiteModel>)

    suspend fun deleteWhitelistWebsite(website: String)
}
