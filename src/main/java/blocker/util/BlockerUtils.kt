/*
 * Keeps fixed block lists of AI app package names and of AI, shopping, news, streaming, casino and
 * social domains. It also has helpers that reduce URL text to a host, test text against those
 * lists, and ask Android for browsers, default apps, keyboards, the home app and the state of this
 * app's accessibility service. Everything sits on one Kotlin object, so the lists are created once
 * and shared by every caller. extractHost cleans a string, parses it with java.net.URL and trims
 * the host to its last two labels, or three when isGenericDomainSuffix accepts the last two;
 * matchWebOrWord runs a plain substring test against a list. The package-manager and settings
 * helpers fetch a context from ContextProvider or AppContextHolder on each call and keep nothing
 * between calls.
 */
package blocker.util

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import appcontext.AppContextHolder
import contextprovider.ContextProvider
import errorhandling.ErrorHandler
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.accessiblityService.MyAccessibilityService
import org.syretec.dorsanix.features.blocklistWhitelistPage.model.SupportedBrowserItem
import java.net.URISyntaxException
import java.net.URL
import java.util.regex.Pattern

/**
 * A singleton object, so its lists are built on first access and shared by all callers.
 * aiAppPackages holds package names, and aiWebsites holds domains, some with a path such as
 * 'example.com/chat'. A host from extractHost never carries a path, so an equality test against it
 * cannot hit those path entries, while a substring test can. Repeated entries in these lists do
 * not change the result of a contains check.
 */
object BlockerUtils {
    // Package names of AI apps
    val aiAppPackages = listOf(
        "com.openai.chatgpt", "ai.socialapps.speakmaster", "com.google.android.apps.bard",
        "com.google.android.apps.googleassistant", "com.microsoft.copilot", "com.microsoft.bing",
        "com.anthropic.claude", "com.facebook.metaai", "ai.character.app", "ai.perplexity.app.android",
        "ai.replika.app", "com.jasper.chat", "", "com.twitter.android.grok",
        "com.deepl.mobiletranslator", "notion.id", "", "com.writesonic.app",
        "com.grammarly.android.keyboard", "com.quillbot.quillbotandroid", "com.lensa.app",
        "com.womboai.wombodream", "com.bigwinepot.nwdn.international", "io.faceapp", "com.photoroom.app",
        "bg.remove.android", "com.canva.editor", "com.picsart.studio", "video.reface.app",
        "com.myheritage.mobile", "com.aisense.otter", "com.google.socratic", "com.microblink.photomath",
        "com.duolingo", "us.nobarriers.elsa", "bot.touchkin", "", "ai.inflection.pi",
        "com.chai.chat", "com.novelai.android", "com.sudowrite.app", "com.cliffweitzman.speechify2",
        "io.elevenlabs.android", "ai.murf.android", "com.aiva.app", "io.soundraw.app", "com.runwayml.android",
        "com.descript.app", "io.synthesia.android", "com.heygen.app", "ai.leonardo.android",
        "cafe.night.creator", "com.starryai", "com.womboai.wombodream", "com.artbreeder.app",
        "com.deepai.android", "com.you.app", ""
    )

    // List of AI-related websites to detect and block
    // This list contains domains for various AI tools, generators, assistants, etc.
    val aiWebsites = listOf(
        "chatgpt.com", "chat.openai.com", "openai.com", "gemini.google.com", "bard.google.com",
        "claude.ai", "anthropic.com", "copilot.microsoft.com", "bing.com/chat", "meta.ai", "character.ai",
        "perplexity.ai", "", "", "", "", "", "inflection.ai", "replika.com",
        "replika.ai", "chai-research.com", "chai.ml", "", "jasper.ai", "copy.ai", "writesonic.com",
        "rytr.me", "anyword.com", "wordtune.com", "grammarly.com", "quillbot.com", "hyperwriteai.com",
        "sudowrite.com", "novelai.net", "shortlyai.com", "longshot.ai", "contentbot.ai", "peppertype.ai",
        "scalenut.com", "frase.io", "closerscopy.com", "", "wordai.com", "article-generator.com",
        "simplified.com", "notion.so/product/ai", "notion.so", "coda.io", "github.com/features/copilot",
        "cursor.sh", "cursor.com", "tabnine.com", "codeium.com", "replit.com", "sourcegraph.com/cody",
        "phind.com", "blackbox.ai", "codewhisperer.aws", "aws.amazon.com/codewhisperer", "codegpt.co",
        "aider.chat", "continue.dev", "codium.ai", "pieces.app", "supermaven.com", "sourcery.ai", "",
        "midjourney.com", "openai.com/dall-e", "labs.openai.com", "stability.ai", "stablediffusionweb.com",
        "dreamstudio.ai", "leonardo.ai", "nightcafe.studio", "starryai.com", "craiyon.com", "playgroundai.com",
        "lexica.art", "getimg.ai", "runwayml.com", "artbreeder.com", "deepai.org", "hotpot.ai", "",
        "canva.com/ai-image-generator", "adobe.com/products/firefly", "firefly.adobe.com", "ideogram.ai",
        "seaart.ai", "tensor.art", "civitai.com", "clipdrop.co", "", "",
        "photosonic.ai", "neural.love", "", "prompthero.com", "openart.ai", "mage.space",
        "bluewillow.ai", "pixai.art", "invoke.ai", "runway.com", "runwayml.com", "synthesia.io", "",
        "heygen.com", "colossyan.com", "elai.io", "pictory.ai", "invideo.io/ai", "lumen5.com", "fliki.ai",
        "flexclip.com/ai", "", "stevesai.com", "deepbrain.io", "rephrase.ai", "synthesys.io",
        "movio.la", "vidyo.ai", "", "pikalabs.org", "", "kaiber.ai", "gen-2.runway.com",
        "lumalabs.ai", "genmo.ai", "floor796.com", "elevenlabs.io", "murf.ai", "play.ht", "resemble.ai",
        "descript.com", "speechify.com", "wellsaidlabs.com", "lovo.ai", "voicemod.net/ai", "uberduck.ai",
        "fakeyou.com", "coqui.ai", "voicegpt.us", "speechgen.io", "typecast.ai", "listnr.tech",
        "naturalreaders.com", "ttsmaker.com", "narakeet.com", "aiva.ai", "soundraw.io", "boomy.com",
        "ampermusic.com", "loudly.com", "beatoven.ai", "soundful.com", "mubert.com", "ecrett.com", "",
        "suno.ai", "", "", "lensa.ai", "remini.ai", "photoroom.com", "remove.bg",
        "cleanup.pictures", "picwish.com", "cutout.pro", "bgremover.co", "unscreen.com", "vanceai.com",
        "", "icons8.com/upscaler", "", "imglarger.com", "fotor.com", "pixelcut.ai",
        "slazzer.com", "faceapp.com", "reface.app", "myheritage.com", "thispersondoesnotexist.com",
        "generated.photos", "", "readyplayer.me", "", "lensaai.com", "elicit.org",
        "semanticscholar.org", "consensus.app", "scite.ai", "scholarcy.com", "paperpal.com", "scispace.com",
        "researchrabbit.ai", "connected-papers.com", "explainpaper.com", "humata.ai", "chatpdf.com",
        "docanalyzer.ai", "otter.ai", "fireflies.ai", "krisp.ai", "", "taskade.com", "",
        "", "", "tome.app", "beautiful.ai", "gamma.app", "slides.ai", "decktopus.com",
        "presentations.ai", "supernormal.com", "sembly.ai", "", "avoma.com", "fathom.video",
        "", "reclaim.ai", "motion.app", "clockwise.com", "intercom.com/ai", "",
        "", "tidio.com", "drift.com", "chatfuel.com", "manychat.com", "botpress.com",
        "landbot.io", "kommunicate.io", "julius.ai", "akkio.com", "obviously.ai", "datarobot.com", "",
        "databricks.com", "", "pecan.ai", "tellius.com", "socratic.org", "photomath.com", "mathway.com",
        "wolframalpha.com", "symbolab.com", "coursera.org/ai", "duolingo.com", "elsa.ai", "elsaspeak.com",
        "speak.com", "", "khanmigo.ai", "brainly.com", "homeworkify.net", "chegg.com",
        "studocu.com", "", "woebot.io", "youper.ai", "", "babylon.com", "k-health.com",
        "symptomate.com", "deepl.com", "translate.google.com", "papago.naver.com", "reverso.net", "neeva.com",
        "andi.search", "", "perplexity.ai", "metaphor.systems", "", "phind.com", "komo.ai",
        "", "uizard.io", "", "", "looka.com", "brandmark.io", "designs.ai",
        "logoai.com", "hatchful.shopify.com", "khroma.co", "huemint.com", "colormagic.app", "fontjoy.com",
        "harvey.ai", "casetext.com", "spellbook.legal", "lawgeex.com", "kira.ai", "doubao.com",
        "", "", "tongyi.aliyun.com", "chat.baidu.com", "kimi.moonshot.cn",
        "", "huggingface.co", "together.ai", "anyscale.com", "cohere.ai", "cohere.com", "",
        "aleph-alpha.com", "forefront.ai", "", "", "llama.meta.com", "mistral.ai", ""
    )


    /**
     * These are arrays rather than lists. val fixes only the reference, so any caller can
     * overwrite an element in place. Passing one to matchWebOrWord, which takes a List, needs a
     * conversion such as toList().
     */
    val blockedShoppingSites = arrayOf<String>(
        "amazon.com", "amazon.in", "walmart.com", "", "", "shein.com", "target.com",
        "shopify.com", "", "samsclub.com", "fetch.com", "homedepot.com", "offerup.com",
        "aliexpress.com", "walgreens.com", "kroger.com", "costco.com", "bestbuy.com", "mercari.com",
        "lowes.com", "poshmark.com", "groupon.com", "flipkart.com", "", "snapdeal.com", "meesho.com",
        "", "nykaafashion.com", "purplle.com", "firstcry.com", "tatacliq.com", "reliancemart.com",
        "reliancefresh.com", "bigbasket.com", "blinkit.com", "zepto.com", "swiggyinstamart.com", "myntra.com",
        "groupon.com", "groupon.in", "livingsocial.com", "techbargains.com", "slickdeals.net"
    )

    /**
     * The same domain can sit in more than one category array (some news entries are also in the
     * streaming array) and can repeat within an array, so a lookup across categories may report
     * several hits for one host.
     */
    val blockedNewsSites = arrayOf<String>(
        "naver.com", "", "globo.com", "", "", "nytimes.com",
        "foxnews.com", "dailymail.co.uk", "", "guardian.co.uk", "washingtonpost.com", "forbes.com",
        "", "usatoday.com", "news.google.com", "huffpost.com", "reuters.com", "bloomberg.com",
        "", "", "latimes.com", "", "", "telegraph.co.uk", "",
        "economist.com", "independent.co.uk", "mirror.co.uk", "thesun.co.uk", "", "",
        "", "japantimes.co.jp", "lemonde.fr", "spiegel.de", "bild.de", "", "",
        "vnexpress.net", "", "hindustantimes.com", "substack.com", "", "indianexpress.com",
        "corriere.it", "elpais.com", "chinadaily.com.cn", "straitstimes.com", "timesofindia.com", "",
        "indiatoday.in", "thehindu.com", "dnaindia.com", "deccanherald.com", "firstpost.com",
        "", "", "", "", "tass.ru", "lenta.ru",
        "kommersant.ru", "gazeta.ru", "", "meduza.io", "themoscowtimes.com", "pravda.ru", "bild.de",
        "t-online.de", "tagesschau.de", "welt.de", "focus.de", "sueddeutsche.de", "", "zeit.de",
        "elmundo.es", "", "lavanguardia.com", "", "elconfidencial.com", "okdiario.com",
        "eldiario.es", "larazon.es", "elperiodico.com"
    )

    /**
     * extractHost turns 'music.example.com' into 'example.com', because 'example.com' is not a
     * generic suffix. A three-label entry here is therefore reached by a substring test, but not
     * by equality with that output.
     */
    val blockedStreamingSites = arrayOf<String>(
        "youtube.com", "netflix.com", "tiktok.com", "twitch.tv", "fandom.com", "bilibili.com",
        "", "spotify.com", "dailymotion.com", "disneyplus.com", "", "soundcloud.com",
        "vimeo.com", "", "", "", "kuaishou.com", "hotstar.com", "mxplayer.in",
        "jiocinema.com", "vine.co", "rumble.com", "primevideo.com", "pandora.com", "music.apple.com", "tubi.tv",
        "peacocktv.com", "crunchyroll.com", "", "popcornflix.com", "pluto.tv", "shudder.com",
        "kanopy.com", "", "sling.com", "fubo.tv", "crackle.com", "acorn.tv", "britbox.com",
        "curiositystream.com", "hoopladigital.com", "paramountplus.com", "", "starz.com", "hbomax.com",
        "discoveryplus.com", "amcplus.com", "funimation.com", "", "", "timesofindia.com",
        "justdial.com", "bookmyshow.com", "", "adorocinema.com", "", "",
        "", "globo.com"
    )

    /**
     * Besides betting sites, this array holds full API, CDN and analytics host names, many of them
     * repeated several times. extractHost output has at most three labels unless it is an IP
     * address, so a four-label entry here can never equal it; such entries only match through
     * substring tests.
     */
    val blockedCasinoSites = arrayOf<String>(
        "europacasino.com", "", "betway.com", "bannerflow.casinodays.com",
        "promo.jackpotguru.com", "jeetplay.com", "casinoplanet.com", "leonbet.in", "leonbet.in",
        "play.spincasino.com", "", "zetcasino.com", "", "powbet.com",
        "dreamvegas.com", "casinoly.com", "offers.karamba.com", "yakocasinoaffiliates.com",
        "promo.leovegas.com", "dafabet.com", "", "offers2.mrplay.com", "site.queenvegas.com",
        "", "spincasino.co.uk", "spinstation.com", "templenile.com", "lapalingo.com",
        "nightrush.com", "landings.twin.com", "verajohn.se", "media.wishmaker.partners",
        "landings.sportsbet.io", "", "roobet.com", "bannerflow.casinodays.com", "",
        "betadda.com", "promotions.clubriches.com", "", "", "betway.com", "megapari.com",
        "dafabet.com", "", "win.parimatch.in", "fairplay.co.in", "melbet.com", "betwinner-india.com",
        "promotions.comeon.com", "sapphirebet.com", "lasatlantispromos.com", "betus.com",
        "promotions.wildcasino.ag", "superslots.ag", "vegascasinoonline.eu", "europacasino.com", "",
        "betway.com", "bannerflow.casinodays.com", "promo.jackpotguru.com", "jeetplay.com", "casinoplanet.com",
        "leonbet.in", "leonbet.in", "play.spincasino.com", "", "zetcasino.com", "",
        "powbet.com", "dreamvegas.com", "casinoly.com", "offers.karamba.com", "yakocasinoaffiliates.com",
        "promo.leovegas.com", "dafabet.com", "", "offers2.mrplay.com", "site.queenvegas.com",
        "", "spincasino.co.uk", "spinstation.com", "templenile.com", "lapalingo.com",
        "nightrush.com", "landings.twin.com", "verajohn.se", "media.wishmaker.partners",
        "landings.sportsbet.io", "", "roobet.com", "bannerflow.casinodays.com", "",
        "betadda.com", "promotions.clubriches.com", "", "", "betway.com", "megapari.com",
        "dafabet.com", "", "win.parimatch.in", "fairplay.co.in", "melbet.com", "betwinner-india.com",
        "promotions.comeon.com", "sapphirebet.com", "lasatlantispromos.com", "",
        "promotions.wildcasino.ag", "superslots.ag", "vegascasinoonline.eu", "",
        "prelogin.gambinoslot.com", "bigfishgames.com", "", "",
        "aaagame.aihelp.net", "k.isprog.com", "", "gnocchi-cdn-nc.playtika.com",
        "gocarrot.com", "", "m-resource.doubledowncasino2.com",
        "be0c986b.api.splkmobile.com", "phoenix6-c556281e4389b0e1.elb.us-west-2.amazonaws.com",
        "", "log.topultragame.com", "official.jackpotworld.biz",
        "", "client.popslotscasino.com",
        "d1w7r0sn1er70x.cloudfront.net", "", "assets.payments.zynga.com",
        "doubleucasino.com", "log.jackpotmasterslots.com", "ccp.prod.pokern.zynga.com",
        "web.hititrich.zynga.com", "cognito-identity.ap-northeast-1.amazonaws.com", "pk-health.kamagames.com",
        "web.production.gotslots.zynga.com", "", "client-events.gambinoslot.com",
        "mobile.bigfishgames.com", "ms.applovin.com", "sdk-api-v1.singular.net", "",
        "cybernautica.cz", "cc-api-dsa.playtika.com", "one-zuul.playtika.com", "iroko.gocarrot.com",
        "be0c986b.api.splkmobile.com", "www.doubledowncasino2.com", "",
        "wsop-poker-live.wsop.playtika.com", "apinew.topultragame.com", "v16-ad.byteoversea.com",
        "cdn-store-icons-akamai-prd.unityads.unity3d.com", "", "",
        "cc-api-dsa.playtika.com", "", "cdn2.doubleucasino.com",
        "api.jackpotmasterslots.com", "outfox.api.zynga.com", "",
        "firehose.us-west-2.amazonaws.com", "kinesis.ap-south-1.amazonaws.com", "",
        "", "a.gambinoslot.com", "policy.bigfishgames.com", "app.adjust.com",
        "", "cdnconfig.aihelp.net", "", "",
        "services.projone.net", "svibeacon.onezapp.com",
        "idmb-app-chat-global-xiaomi05-1961044139.ap-south-1.elb.amazonaws.com", "ap-two.doubledowncasino2.com",
        "", "wsop-prod.wsop.playtika.com",
        "inneractive-assets.s3-eu-west-1.amazonaws.com", "p16-ad.byteoversea.com",
        "auiopt.unityads.unity3d.com", "closetweb.pscapi.com", "server.lotsa.boledragon.com",
        "", "", "m.doubleucasino.com", "res.jackpotmasterslots.com",
        "", "api.zynga.com", "gocarrot.com", "bundles.casinist.com",
        "", "prelogin.gambinoslot.com", "cdn-f2p.bigfishgames.com",
        "slots-doublehit-statistic.me2zengame.com", "", "",
        "one-zuul.playtika.com", "", "be0c986b.api.splkmobile.com",
        "sm-api-dsa.playtika.com", "d-resource.doubledowncasino2.com", "d-15.winudf.com",
        "assets.wsop.playtika.com", "metafeatures.pscapi.com", "bolegames.helpshift.com",
        "", "slotsshared0-a.akamaihd.net", "mobileprofile.doubleucasino.com",
        "api.zynga.com", "assets.payments.zynga.com", "iroko.gocarrot.com", "",
        "", "client-events.gambinoslot.com", "casino.bigfishgames.com",
        "slots-doublehit-gate.me2zengame.com", "configv2.unityads.unity3d.com", "one-zuul.playtika.com",
        "", "", "be0c986b.api.splkmobile.com",
        "bolegames.helpshift.com", "wsop-prod-psf-dsa.wsop.playtika.com", "assets.popslotscasino.com",
        "pactsafe.io", "", "zyngapoker.com", "socialslots.cdn.zynga.com",
        "jarvis-ava-production.akamaized.net", "server113.casinist.com", "api.slotomania.com",
        "static.gambinoslot.com", "", "ads.api.vungle.com",
        "", "htlb.casalemedia.com", "",
        "", "wsop-prod-p2-69-prod-ws.wsop.playtika.com", "events.pscapi.com",
        "sim.pokern.zynga.com", "",
        "mvmx-assets.akamaized.net", "base.casinist.com", "services.projone.net", "",
        "init.supersonicads.com", "cc-logs.playtika.com", "",
        "idmb-app-chat-global-xiaomi-1108233833.ap-south-1.elb.amazonaws.com", "wsop-prod-cdn-psf.playtika.com",
        "eventsfe.pscapi.com", "assets.payments.zynga.com", "slotsshared0-a.akamaihd.net",
        "cognito-identity.us-west-2.amazonaws.com", "files.casinist.com", "one-zuul.playtika.com",
        "be0c986b.api.splkmobile.com", "googleads.g.doubleclick.net", "ccsupport.playtika.com",
        "nativesdks.mparticle.com", "", "be0c986b.api.splkmobile.com",
        "teleport.soom.la", "avatars.casinist.com", "", "mqtt-mini.facebook.com",
        "publisher-config.unityads.unity3d.com", "login.pscapi.com", "assets.soom.la", "",
        "use.typekit.net", "", "events.api.vungle.com", "bireport.pscapi.com",
        "cdn-store-icons-akamai-prd.unityads.unity3d.com", "", "p.typekit.net",
        "", "api.vungle.com", "socialfe.pscapi.com", "playstudios.helpshift.com",
        "collector1-us-east.kama.gs", "", "outcome-ssp.supersonicads.com",
        "platform-lookaside.fbsbx.com", "", "auction.unityads.unity3d.com",
        "", "", "", "",
        "auiopt.unityads.unity3d.com", "",
        "", "logs.ironsrc.mobi", "rv-gateway.supersonicads.com",
        "cdn-store-icons-akamai-prd.unityads.unity3d.com", "", "ssp-events.chartboost.com",
        "", "", "", "be0c986b.api.splkmobile.com",
        "gllto.glpals.com", "", "williamhill.com", "paddypower.com", "betway.com", "",
        "unibet.com", "leonbets.com", "", "draftkings.com", "fanduel.com", "",
        "pointsbet.com", "betonline.ag", "bovada.lv", "betsson.com", "pokerstars.com", "partypoker.com",
        "ggpoker.com", "", "acrpoker.com", "spinpalace.com", "royalvegas.com", "leovegas.com",
        "casumo.com", "videoslots.com", "bitstarz.com", "stake.com", "roobet.com", "cloudbet.com",
        "bitcasino.io", "mbitscasino.com", "thelott.com", "powerball.com", "megalottery.com", "mrbingo.com",
        "bingohall.com", "gambling.com", "oddschecker.com", "actionnetwork.com", "sbrforum.com", "covers.com",
        "pokernews.com", "calvinayre.com", "gamblinginsider.com", "askgamblers.com", "casinomeister.com",
        "bookmakers.bet", "flashscore.com", "horseracingnation.com", "swirve.com", "reddit.com/r/sportsbook",
        "pokerstrategy.com"
    )
    /**
     * Social and messaging domains, including many country-code variants and CDN or load-balancer
     * hosts. Some entries repeat, and one streaming domain appears both here and in
     * blockedStreamingSites, so a host can match in both arrays.
     */
    val blockedWebsites = arrayOf<String>(
        "accountkit.com", "acebook.com", "faacebook.com", "facebbook.com", "facebookcareers.com",
        "facebook.co", "facebook.com", "facebook.com.au", "facebook.com.mx", "facebook-dns.com",
        "facebookenterprise.com", "facebook-hardware.com", "facebook.it", "facebookmail.com", "facebook.net",
        "facebookrecruiting.com", "facebookstudy.com", "facebookvirtualassistant.com", "fb.audio", "",
        "", "", "fbinfra.net", "fbpigeon.com", "", "fbthirdpartypixel.com", "fb.watch",
        "fbwat.ch", "internet.org", "m-freeway.com", "parse.com", "", "", "periscope.tv",
        "", "tweetdeck.com", "twimg.com", "twitpic.com", "twitter.co", "twitter.com", "twitterinc.com",
        "twitteroauth.com", "twitterstat.us", "", "cdninstagram.com", "instagram.com",
        "instagram.c10r.facebook.com", "instagram.c10r.facebook.com", "api.instagram.com",
        "black.ish.instagram.com", "i.instagram.com", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "instagram-shv-01-sin1.fbcdn.net", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "", "", "",
        "instagramstatic-a.akamaihd.net", "instagramstatic-a.akamaihd.net.edgesuite.net",
        "logger.instagram.com", "platform.instagram.com", "scontent-iad3-1.cdninstagram.com",
        "scontent.cdninstagram.com", "telegraph-ash.instagram.com", "white.ish.instagram.com", "addlive.io",
        "feelinsonice.com", "", "sc-corp.net", "", "", "sc-prod.net",
        "sc-static.net", "snapads.com", "snapchat.com", "snap-dev.net", "snapkit.com",
        "", "feelinsonice.appspot.com",
        "redd.it", "redditblog.com", "reddit.com", "redditinc.com", "redditmail.com", "redditmedia.com",
        "redditstatic.com", "redditstatus.com", "",
        "amp-reddit-com.cdn.ampproject.org", "prod-3-afd2022-lb-1642751420.us-east-1.elb.amazonaws.com",
        "reddit.map.fastly.net", "2-01-37d2-0018.cdx.cedexis.net", "akapinimg.net", "pinimg.com", "pin.it",
        "pinterest.at", "pinterest.ca", "pinterest.ch", "pinterest.cl", "pinterest.co.kr", "pinterest.com",
        "pinterest.com.au", "pinterest.com.mx", "pinterest.co.uk", "pinterest.de", "pinterest.dk",
        "pinterest.es", "pinterest.fr", "pinterest.ie", "pinterest.it", "pinterest.jp", "pinterestmail.com",
        "pinterest.net", "pinterest.nz", "pinterest.ph", "pinterest.pt", "pinterest.ru", "pinterest.se",
        "messenger.com", "", "msgr-latest.c10r.facebook.com", "abtest-sg-tiktok.byteoversea.com",
        "abtest-va-tiktok.byteoversea.com", "gts.byteoversea.net", "", "",
        "", "musemuse.cn", "musical.ly", "", "",
        "", "", "",
        "", "", "p1-tt-ipv6.byteimg.com", "",
        "p3-tt-ipv6.byteimg.com", "", "pull-f3-hs.pstatp.com", "pull-f5-hs.flive.pstatp.com",
        "pull-f5-hs.pstatp.com", "", "",
        "", "", "",
        "", "", "pull-l3-hs.pstatp.com",
        "", "", "",
        "", "",
        "quic-tiktok-core-proxy-i18n-gcpva.byteoversea.net", "quic-tiktok-proxy-i18n-gcpva.byteoversea.net",
        "", "", "", "",
        "", "", "",
        "", "", "", "",
        "tiktok.com", "tiktokd.org", "tiktok-lb-alisg.byteoversea.net", "tiktok-lb-maliva.byteoversea.net",
        "", "", "tlivecdn.com", "ttlivecdn.com", "",
        "wechatapp.com", "wechat.com", "wechat.org", "", "", "tumblr.com", "tumblr.com",
        "discordstatus.com", "telegram.me", "telegram.org", "telesco.pe", "bizographics.com",
        "l-0005.dc-msedge.net", "l-0005.l-msedge.net", "licdn.cn", "licdn.com", "linkedin.at", "linkedin.cn",
        "linkedin.com", "", "likee.video", "likeevideo.com", "likeimo.tech", "liketech.tech",
        "like.video", "like-video.com", "", "googlevideo.com", "", "video.google.com",
        "", "youtube.ae", "youtube.al", "youtube.am", "youtube.at", "youtube.az", "youtube.ba",
        "youtube.be", "youtube.bg", "youtube.bh", "youtube.bo", "youtube.by", "youtube.ca", "youtube.cat",
        "youtube.ch", "youtube.cl", "youtube.co", "youtube.co.ae", "youtube.co.at", "youtube.co.cr",
        "youtube.co.hu", "youtube.co.id", "youtube.co.il", "youtube.co.in", "youtube.co.jp", "youtube.co.ke",
        "youtube.co.kr", "youtube.com", "youtube.co.ma", "", "youtube.com.au", "",
        "", "", "", "", "youtube.com.by",
        "", "youtube.com.do", "", "", "",
        "youtube.com.es", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "",
        "", "youtube.com.my", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "", "", "",
        "", "", "youtube.co.nz", "youtube.co.th", "youtube.co.tz", "youtube.co.ug",
        "youtube.co.uk", "youtube.co.ve", "youtube.co.za", "youtube.co.zw", "youtube.cr", "youtube.cz",
        "youtube.de", "youtube.dk", "youtubeeducation.com", "youtube.ee",
        "youtubeembeddedplayer.googleapis.com", "youtube.es", "youtube.fi", "youtube.fr", "youtube.ge",
        "youtube.googleapis.com", "youtube.gr", "youtube.gt", "youtube.hk", "youtube.hr", "youtube.hu",
        "youtube.ie", "", "youtube.in", "youtube.iq", "youtube.is", "youtube.it",
        "youtube.jo", "youtube.jp", "youtubekids.com", "youtube.kr", "youtube.kz", "youtube.la", "youtube.lk",
        "youtube.lt", "youtube.lu", "youtube.lv", "youtube.ly", "youtube.ma", "youtube.md", "youtube.me",
        "youtube.mk", "youtube.mn", "youtube.mx", "youtube.my", "youtube.ng", "youtube.ni", "youtube.nl",
        "youtube.no", "youtube-nocookie.com", "youtube.pa", "youtube.pe", "youtube.ph", "youtube.pk",
        "youtube.pl", "youtube.pr", "youtube.pt", "youtube.qa", "youtube.ro", "youtube.rs", "youtube.ru",
        "youtube.sa", "youtube.se", "youtube.sg", "youtube.si", "youtube.sk", "youtube.sn", "youtube.soy",
        "youtube.sv", "youtube.tn", "youtube.tv", "youtube.ua", "youtube.ug", "youtube-ui.l.google.com",
        "youtube.uy", "youtube.vn", "", "", "", "viber.com", "",
        "gotinder.com", "okcupid.com", "sina.cn", "quoracdn.net", "userapi.com", "flic.kr", "",
        "discordapp.com", "bydiscourse.com", "gravatar.com", "fna.whatsapp.net", "",
        "line-apps-beta.com", "tinder.com", "", "quora.com", "", "flickr.com", "",
        "discordapp.net", "discourse-cdn.com", "", "line-apps.com", "tindersparks.com", "",
        "flickr.net", "live-video.net", "discord.com", "discourse.cloud", "whatsappbrand.com", "",
        "line-apps-rc.com", "sinaimg.cn", "vk.company", "flickrprints.com", "", "discord.gg",
        "discourse.org", "whatsapp.cc", "line-cdn.net", "", "vk-portal.net", "flickrpro.com",
        "", "discord.media", "hosted-by-discourse.com", "whatsapp.com", "linecorp.com", "weibo.cn",
        "vkuseraudio.net", "staticflickr.com", "", "discordstatus.com", "whatsapp.info", "",
        "weibo.com", "vkuser.net", "twitch.tv", "whatsapp.net", "line.me", "vkuservideo.net", "whatsapp.org",
        "linemyshop.com", "whatsapp-plus.info", "line.naver.jp", "whatsapp-plus.me", "line-scdn.net",
        "whatsapp-plus.net", "lineshoppingseller.com", "whatsapp.tv"
    )

    /**
     * matchWebOrWord removes every match of this pattern from the lowercased input before
     * searching the list, so text it matches cannot take part in a hit.
     */
    val ignorePattern = Regex("")

    /**
     * Reduces a URL or typed text to a lowercase host key. Blank text gives ''. Any text
     * containing lowercase 'localhost' gives 'localhost', even 'example.com/?q=localhost'.
     * Otherwise the text is trimmed and lowercased, pipes are removed and backslashes become
     * slashes before parsing. The java.net.URL host is returned whole when it is an IPv4 address;
     * otherwise it is cut to its last two labels, or three under a generic two-label suffix. An
     * unknown scheme makes URL throw MalformedURLException, which the last catch turns into ''.
     */
    fun extractHost(url: String): String {
        // Every failure path ends in '' rather than an exception, so callers get '' as the no-host
        // result.
        return try {
            // Blank check
            if (url.isBlank()) return ""

            // Special cases first
            if (url.contains("localhost")) return "localhost"

            // Clean URL
            var cleanUrl = url.trim().lowercase()
                .replace("|", "")
                .replace("\\", "/")

            // Add scheme if missing
            if (!cleanUrl.startsWith("http://") &&
                !cleanUrl.startsWith("https://") &&
                !cleanUrl.startsWith("ftp://") &&
                !cleanUrl.startsWith("")) {
                cleanUrl = "http://$cleanUrl"
            }

            // Validate URL
            if (!URLUtil.isValidUrl(cleanUrl)) {
                // Keep only the part before the first separator
                val pattern = Pattern.compile("")
                val parts = cleanUrl.split(pattern)
                cleanUrl = parts[0]
                if (!cleanUrl.startsWith("http")) {
                    cleanUrl = "http://$cleanUrl"
                }
            }

            // Extract host
            val host = URL(cleanUrl).host
            if (host != null) {
                val finalHost = if (host.startsWith("")) {
                    host.substring(4)
                } else {
                    host
                }

                // Check if it's an IP address
                if (isIpAddress(finalHost)) {
                    return finalHost
                }

                // Extract domain parts
                val parts = finalHost.split(".")
                // With three or more labels, the last two are checked as a suffix such as
                // 'org.uk', under which the name needs a third label to stay distinct.
                if (parts.size >= 3) {
                    // lastPart always holds exactly one dot, since the split labels contain none.
                    // So single-label set entries like 'app', and entries with two dots, can never
                    // match here.
                    val lastPart = parts[parts.size - 2] + "." + parts.last()
                    if (isGenericDomainSuffix(lastPart)) {
                        // Example: 'shop.example.org.uk' has lastPart 'org.uk', which is in the
                        // set, so the result is 'example.org.uk'.
                        return parts.takeLast(3).joinToString(".")
                    }
                }
                // Otherwise the last two labels are kept: 'a.b.example.com' gives 'example.com',
                // and a two-label host comes back unchanged.
                if (parts.size >= 2) return parts.takeLast(2).joinToString(".")

                // Only a host without any dot, such as 'intranet', reaches this point; it is
                // returned as is.
                return finalHost
            }
            ""
        } catch (e: URISyntaxException) {
            try {
                // Fallback: extract host using regex
                val pattern = Pattern.compile("(?:https?://)?(?:www\\.)?([^/?#:]+)")
                val matcher = pattern.matcher(url)
                if (matcher.find()) matcher.group(1) ?: "" else ""
            } catch (e: Exception) {
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Trims the input and deletes every comma, then picks a branch from how the text splits into
     * pieces. Any exception raised inside gives '' instead of propagating.
     */
    fun extractDomain(url: String): String {
        try {
            // Remove commas and clean input
            var cleanUrl = url.trim().replace(",", "")

            // Handle inputs made of several parts
            when {
                cleanUrl.split(*charArrayOf()).size == 1 -> {
                    // Single part: nothing to extract
                    return ""
                }
                cleanUrl.split(*charArrayOf()).size == 2 -> {
                    // Two parts, join with dot
                    val parts = cleanUrl.split(*charArrayOf())
                    cleanUrl = parts[0] + "." + parts[1]
                }
                cleanUrl.contains("://") -> {
                    // URL with protocol
                    val slashIndex = cleanUrl.indexOf("://") + 3
                    val dotIndex = cleanUrl.indexOf(".")
                    cleanUrl = if (dotIndex > -1) {
                        // Take everything after first dot
                        cleanUrl.substring(dotIndex + 1)
                    } else {
                        // Take everything after protocol
                        cleanUrl.substring(slashIndex)
                    }
                }
                cleanUrl.startsWith("") -> {
                    cleanUrl = cleanUrl.substring(4)
                }
                else -> {
                    // Remove first part before dot
                    val firstDotIndex = cleanUrl.indexOf(".")
                    if (firstDotIndex > -1) {
                        cleanUrl = cleanUrl.substring(firstDotIndex + 1)
                    }
                }
            }

            // Strip path, query, fragment and trailing separators
            cleanUrl = cleanUrl.split("/").firstOrNull()?.split("?")?.firstOrNull()?.split("#")?.firstOrNull()?.split(",")?.firstOrNull()?.split(";")?.firstOrNull() ?: ""

            // Handle port numbers
            if (cleanUrl.contains(":")) {
                cleanUrl = cleanUrl.substring(0, cleanUrl.indexOf(":"))
            }

            // Use regex to extract domain with at least one dot
            val pattern = Pattern.compile("(?:.*?)([^.]+\\.[^.]+(?:\\.[^.]+)*)$")
            val matcher = pattern.matcher(cleanUrl)
            if (matcher.find()) {
                return matcher.group(1) ?: ""
            }

            // Fallback: return cleaned URL
            return cleanUrl
        } catch (e: Exception) {
            return ""
        }
    }

    fun isIpAddress(host: String): Boolean {
        val parts = host.split(".")
        if (parts.size == 4) {
            return parts.all { part ->
                val num = part.toIntOrNull()
                num != null && num in 0..255
            }
        }
        return false
    }

    /**
     * An exact, case-sensitive membership test. extractHost calls it only with a two-label string
     * built from lowercased text, so from there only entries of the form 'x.y' can be hit.
     */
    fun isGenericDomainSuffix(domain: String): Boolean {
        // The set is rebuilt on every call, which happens once for each host of three or more
        // labels; repeated entries collapse in the set.
        val genericSuffixes = setOf(
            "", "", "app", "dev", "tech", "cloud", "code", "web", "digital", "network",
            "systems", "software", "online", "site", "", "", "", "", "", "gg", "", "", "", "",
            "", "", "", "", "", "inc", "company", "agency", "studio", "", "", "",
            "", "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "net.uk", "net.au", "org.uk", "org.au", "", "", "",
            "", "", "", "", "", "blogspot.com",
            "blogspot.co.uk", "blogspot.in", "blogspot.jp", "blogspot.ca", "blogspot.de", "github.io",
            "sites.google.com", "wordpress.com", "medium.com", "herokuapp.com", "netlify.app", "vercel.app",
            "firebaseapp.com", "azurewebsites.net", "squarespace.com", "", "wiki", "community", "social",
            "games", "live", "media", "news", "blog", "design", "", "music", "video", "photos", "studio", "game",
            "crypto", "", "", "", "chain", "security", "privacy", "", "shop", "store", "market", "sale",
            "buy", "health", "fitness", "care", "medical", "education", "school", "academy", "training", "course",
            "learn", "finance", "bank", "money", "pay", "cash", "travel", "tours", "hotel", "city", "guide"
        )
        return genericSuffixes.contains(domain)
    }

    fun matchesUrl(url: String): Boolean {
        // An optional http(s) scheme, a label of 2 to 63 characters that starts and ends
        // alphanumeric, a dot and at least two letters; anything may follow (the form the focus
        // session's website check accepts).
        val pattern =
            Pattern.compile("^(https?://)?([a-zA-Z0-9][a-zA-Z0-9-]{0,61}[a-zA-Z0-9]\\.[a-zA-Z]{2,}).*$")
        val matcher = pattern.matcher(url)
        return matcher.matches()
    }

    /**
     * Maps a browser package to the view ids of its address bar, with the test reversed: a branch
     * is taken when its full id string contains packageName. The exact package matches, but so
     * does any substring of the id. Branches are tried top to bottom and the first hit wins, so a
     * prefix shared by two ids lands on the earlier branch. Unknown packages get an empty list. A
     * new list is returned on each call, so callers may modify it.
     */
    fun getUrlBarIds(packageName: String): ArrayList<String> {
        return when {
            "com.android.chrome:id/url_bar".contains(packageName) -> {
                // The only branch that returns two ids: a url bar and a title bar.
                arrayListOf("com.android.chrome:id/url_bar", "com.android.chrome:id/title_bar")
            }
            "org.mozilla.firefox:id/mozac_browser_toolbar_url_view".contains(packageName) -> {
                arrayListOf("org.mozilla.firefox:id/mozac_browser_toolbar_url_view")
            }
            "org.mozilla.rocket:id/display_url".contains(packageName) -> {
                arrayListOf("org.mozilla.rocket:id/display_url")
            }
            "com.brave.browser:id/url_bar".contains(packageName) -> {
                arrayListOf("com.brave.browser:id/url_bar")
            }
            "com.nationaledtech.spinbrowser:id/mozac_browser_toolbar_url_view".contains(packageName) -> {
                arrayListOf("com.nationaledtech.spinbrowser:id/mozac_browser_toolbar_url_view")
            }
            "com.opera.browser:id/url_field".contains(packageName) -> {
                arrayListOf("com.opera.browser:id/url_field")
            }
            "com.opera.mini.native:id/url_field".contains(packageName) -> {
                arrayListOf("com.opera.mini.native:id/url_field")
            }
            "org.torproject.torbrowser:id/mozac_browser_toolbar_url_view".contains(packageName) -> {
                arrayListOf("org.torproject.torbrowser:id/mozac_browser_toolbar_url_view")
            }
            "com.vivaldi.browser:id/url_bar".contains(packageName) -> {
                arrayListOf("com.vivaldi.browser:id/url_bar")
            }
            "com.microsoft.emmx:id/url_bar".contains(packageName) -> {
                arrayListOf("com.microsoft.emmx:id/url_bar")
            }
            "com.google.android.apps.searchlite:id/webx_url_bar".contains(packageName) -> {
                arrayListOf("com.google.android.apps.searchlite:id/webx_url_bar")
            }
            "com.instantbits.cast.webvideo:id/addressBar".contains(packageName) -> {
                arrayListOf("com.instantbits.cast.webvideo:id/addressBar")
            }
            "com.hsv.freeadblockerbrowser:id/url_bar".contains(packageName) -> {
                arrayListOf("com.hsv.freeadblockerbrowser:id/url_bar")
            }
            "com.aloha.browser:id/addressBarEditText".contains(packageName) -> {
                arrayListOf("com.aloha.browser:id/addressBarEditText")
            }
            else -> ArrayList()
        }
    }

    /**
     * Pairs a name string resource and an icon drawable with a package name for each listed
     * browser, in a fixed order. getUrlBarIds also recognises some packages that are not in this
     * list. A new list is built on each call.
     */
    fun getSupportedBrowsers(): List<SupportedBrowserItem> = listOf(
        SupportedBrowserItem(R.string.chrome, R.drawable.chrome, "com.android.chrome"),
        SupportedBrowserItem(R.string.mozilla_firefox, R.drawable.firefox, "org.mozilla.firefox"),
        SupportedBrowserItem(R.string.brave, R.drawable.brave, "com.brave.browser"),
        SupportedBrowserItem(R.string.spin, R.drawable.spin, "com.nationaledtech.spinbrowser"),
        SupportedBrowserItem(R.string.opera, R.drawable.opera, "com.opera.browser"),
        SupportedBrowserItem(R.string.opera_mini, R.drawable.operamini, "com.opera.mini.native"),
        SupportedBrowserItem(R.string.tor, R.drawable.torbrowser, "org.torproject.torbrowser"),
        SupportedBrowserItem(R.string.vivaldi, R.drawable.vivaldi, "com.vivaldi.browser"),
        SupportedBrowserItem(R.string.edge, R.drawable.edge, ""),
        SupportedBrowserItem(R.string.free_ad_blocker, R.drawable.free_ad_blocker, "com.hsv.freeadblockerbrowser"),
        SupportedBrowserItem(R.string.aloha, R.drawable.aloha_browser, "com.aloha.browser"),
        SupportedBrowserItem(R.string.web_video_cast, R.drawable.webvideocast, "com.instantbits.cast.webvideo")
    )

    /**
     * Lists installed apps that handle viewing an http URL and have no known address-bar ids. The
     * function is marked suspend but has no suspension point, so the package-manager query runs on
     * whatever thread calls it.
     */
    suspend fun findBrowserPackages(): HashSet<String> {
        val browserPackages = HashSet<String>()
        val launchBrowsers: MutableList<String> = ArrayList()
        // The http URL is only a probe; the query returns activities that accept ACTION_VIEW for
        // it.
        val intent = Intent("android.intent.action.VIEW", Uri.parse("http://www.google.com"))
        // MATCH_ALL asks the platform not to filter the results, so the list is not narrowed to
        // default handlers.
        val resolveInfos = ContextProvider.getContext().packageManager.queryIntentActivities(
            intent,  // For a list of web browsers.
            PackageManager.MATCH_ALL
        )
        for (resolveInfo in resolveInfos) {
            // Each entry, its activityInfo and the package name are checked for null before the
            // name is added.
            if (resolveInfo?.activityInfo != null && resolveInfo.activityInfo.packageName != null) {
                launchBrowsers.add(resolveInfo.activityInfo.packageName)
            }
        }
        // Keeps only packages for which getUrlBarIds returns nothing, so any browser with a branch
        // there is left out of the result.
        val nonKeyboardBrowsers = launchBrowsers.filter { browserPackage ->
            getUrlBarIds(browserPackage).isEmpty()
        }
        // The HashSet drops repeats when one package has several matching activities.
        browserPackages.addAll(nonKeyboardBrowsers)

        return browserPackages
    }

    var defaultAppAddresses =  ArrayList<String>()

    /**
     * Collects the packages that handle composing mail, viewing an sms: URI, picking a contact and
     * dialing. The LinkedHashSet dedupes them and keeps first-seen order. A few fixed packages are
     * then removed, so they are absent from the result even if they handle one of these intents.
     */
    fun getDefaultAppPackages(): LinkedHashSet<String> = LinkedHashSet<String>().apply {
        addNonBrowserPackages(this, Intent("android.intent.action.SENDTO", Uri.parse("mailto:")))
        addNonBrowserPackages(this, Intent("android.intent.action.VIEW", Uri.parse("sms:")))
        // ACTION_PICK on the contacts content URI finds apps that offer a contact picker.
        addNonBrowserPackages(this, Intent("android.intent.action.PICK", ContactsContract.Contacts.CONTENT_URI))
        addNonBrowserPackages(this, Intent("android.intent.action.DIAL", Uri.parse("")))
        try {
            remove("com.facebook.orca")
            remove("")
            remove("us.zoom.videomeetings")
        } catch (e: Exception) {
            ErrorHandler.onError()
        }
    }

    // Adds the packages handling the intent, skipping browsers
    fun addNonBrowserPackages(packages: LinkedHashSet<String>, intent: Intent) {
        // Flags 0 keeps the platform's default filtering, unlike the MATCH_ALL query in
        // findBrowserPackages.
        val launchNonBrowserIntentSet = ContextProvider.getContext()
            .packageManager.queryIntentActivities(intent, 0)
        for (resolveInfo in launchNonBrowserIntentSet) {
            // A case-insensitive substring test on the package name. 'com.example.MyBrowser' is
            // skipped, while a browser whose package lacks 'browser' is still added.
            if (!resolveInfo.activityInfo.packageName
                    .contains("browser", ignoreCase = true)
            ) {
                // This mutates the caller's set; duplicates coming from several intents or
                // activities are ignored by the set.
                packages.add(resolveInfo.activityInfo.packageName)
            }
        }
    }

    /**
     * Reports whether this app's accessibility service appears in the secure setting of enabled
     * services. It builds 'package/full.class.Name' and reads ACCESSIBILITY_ENABLED. It then walks
     * the colon-separated ENABLED_ACCESSIBILITY_SERVICES value and returns true on the first entry
     * equal to that name, ignoring case. Every other outcome, including an exception, gives false.
     */
    fun isAccessibilityServiceEnabled(): Boolean {
        val expectedComponentName: String = try {
            // The expected entry uses the full canonical class name after the slash, not a short
            // form.
            AppContextHolder.getContext().packageName + "/" + MyAccessibilityService::class.java.canonicalName
        } catch (e: Exception) {
            ErrorHandler.onError()
            ""
        }

        // Starts at 1, so when ACCESSIBILITY_ENABLED cannot be read (getInt throws if the setting
        // is missing), the service list is still checked.
        var isAccessibilityEnabled = 1
        try {
            isAccessibilityEnabled = Settings.Secure.getInt(AppContextHolder.getContext().contentResolver, Settings.Secure.ACCESSIBILITY_ENABLED)
        } catch (e: Exception) {
            ErrorHandler.onError()
        }
        // SimpleStringSplitter yields the pieces between ':' characters, so 'a/b.C:d/e.F' gives
        // 'a/b.C' and then 'd/e.F'.
        val stringColonSplitter = TextUtils.SimpleStringSplitter(':')
        if (isAccessibilityEnabled == 1) {
            var settingValue: String? = ""
            try {
                settingValue = Settings.Secure.getString(AppContextHolder.getContext().contentResolver, Settings.Secure.ENABLED_ACCESSIBILITY_SERVICES)
                // getString returns null when the setting is absent, which leaves the result
                // false.
                if (settingValue != null) {
                    stringColonSplitter.setString(settingValue)
                    while (stringColonSplitter.hasNext()) {
                        val accessibilityService: String = stringColonSplitter.next()
                        // Compares each entry for equality, ignoring case; the loop returns at the
                        // first hit.
                        if (accessibilityService.equals(expectedComponentName, ignoreCase = true)) return true
                    }
                }
            } catch (e: Exception) {
                ErrorHandler.onError()
            }
        }
        return false
    }

    /**
     * True for the current home app, any package whose name contains 'launcher', a fixed set of
     * system and keyboard packages, or any package of an enabled input method; everything else is
     * false. For example, 'com.example.launcher3' is true without the keyboard lookup, while an
     * ordinary app that is not a keyboard is false.
     */
    fun isExcludedPackage(packageName: String): Boolean {
        // resolveActivity for MAIN with the HOME category and MATCH_DEFAULT_ONLY gives the
        // activity the platform would launch for Home; its package name is compared below.
        val defaultLauncher = AppContextHolder
            .getContext().packageManager?.resolveActivity(
                Intent("android.intent.action.MAIN").apply { addCategory("android.intent.category.HOME") },
                PackageManager.MATCH_DEFAULT_ONLY
            )?.activityInfo?.packageName?:""

        // The 'launcher' test is a case-sensitive substring check, so 'com.example.Launcher' falls
        // through to the keyboard lookup.
        if (packageName != defaultLauncher &&
            !packageName.contains("launcher") &&
            packageName != "" &&
            packageName != "net.oneplus.launcher" &&
            packageName != "com.mint.keyboard" &&
            packageName != "com.android.systemui" &&
            packageName != "com.google.android.settings.intelligence") {

            // Ignore keyboards
            var list = mutableListOf<String>()
            try {
                // The enabled input methods are read fresh on each call. If this fails, the list
                // stays empty and the method returns false for every package that the name checks
                // above did not catch.
                val imm = AppContextHolder.getContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                for (inputMethodInfo in imm.enabledInputMethodList) {
                    // One package is left out of the keyboard list even when it is an enabled
                    // input method, so it is not excluded through this path.
                    if (inputMethodInfo .packageName != "com.google.android.googlequicksearchbox" )
                        list.add(inputMethodInfo.packageName)
                }
            } catch (e: Exception) {
                ErrorHandler.onError()
            }

            if (!list.contains(packageName)) {
                return false
            }
        }
        return true
    }

    fun matchWebOrWord(webOrWord: String, webOrWordsList: List<String>): Pair<Boolean, String?> {
        val lowerCaseWebOrWord = webOrWord.lowercase()
        val wordsReplaced: String = ignorePattern.replace(lowerCaseWebOrWord, "")
        for (wordOrWeb in webOrWordsList) {
            // This is a substring test, not an equality or label-boundary check, so
            // 'notexample.com' and 'a.com/example.com' both match the entry 'example.com'.
            if (wordsReplaced.contains(wordOrWeb))
                return Pair(true, wordOrWeb)
        }
        return Pair(false, null)
    }

    /**
     * True when the user had premium and it has ended (trial or subscription expired): there is no
     * active subscription now and the stored plan is the marker the premium sync writes when the
     * entitlement is no longer active (an empty string as JSON, `""`). A user who never had premium
     * has no stored plan, so is not prompted for this reason. Reads preferences only.
     */
    fun shouldShowPremiumPrompt(): Boolean =
        !org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs.PREMIUM_SUB_STATUS &&
            org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs.ACTIVE_PREMIUM_PLAN_DATA == "\"\""
}
