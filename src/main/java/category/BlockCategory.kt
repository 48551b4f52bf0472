package category

/**
 * Why an item was blocked. [value] is the label written with block analytics events
 * ("block_<value>") and stored as the category of blocked items in the database.
 */
enum class BlockCategory(val value: String) {
    USER_ADDED("user_added"),
    GAMBLING("gambling"),
    SOCIAL_MEDIA("social_media"),
    ENTERTAINMENT("entertainment"),
    SHOPPING("shopping"),
    FOCUS_SESSION("focus_session"),
    SCHEDULE_SESSION("schedule_session"),
    AI_APPS_WEBSITE("ai_apps_website"),
    YT_SHORTS("yt_shorts"),
    INSTA_REELS("insta_reels"),
    INSTA_SEARCH("insta_search"),
    SNAPCHAT_STORIES("snapchat_stories"),
}
