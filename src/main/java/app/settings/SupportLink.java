/*
 * Names the support and legal pages the app can open and resolves each one to a URL in getUrl. The
 * check runs on every call, so the same constant can return a different address from one call to
 * the next. Within each table several constants share one address.
 */
package app.settings;

import com.evroria.vpn.domain.model.spaceshipauth.AuthTokenManager;

import kotlin.NoWhenBranchMatchedException;
import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SupportLink {
   CUSTOMER_SUPPORT,
   OPEN_CHAT,
   PRIVACY_POLICY,
   LICENCES,
   TERMS_OF_SERVICE,
   KNOWLEDGE_BASE,
   STREAMING_RULES;

   private static final EnumEntries entries = EnumEntriesKt.enumEntries(values());

   public final String getUrl() {
      // the token manager's state picks which of the two sites is linked
      if (AuthTokenManager.INSTANCE.hasTokenInfo()) {
         switch (this) {
            case CUSTOMER_SUPPORT:
               return "https://www.portal.example/application/ai-assistant/";
            case OPEN_CHAT:
               return "https://www.portal.example/about/contact-us/";
            case PRIVACY_POLICY:
               return "https://www.portal.example/legal/apps/vpn-privacy-policy/";
            case LICENCES:
               return "https://www.portal.example/legal/apps/vpn-tos/#licences";
            case TERMS_OF_SERVICE:
               return "https://www.portal.example/legal/apps/vpn-tos/";
            case KNOWLEDGE_BASE:
            // Both fall through to the same address as CUSTOMER_SUPPORT on this site.
            case STREAMING_RULES:
               return "https://www.portal.example/application/ai-assistant/";
            // All seven constants have cases, so this branch is reached only if a constant is
            // added without one; the same holds for the second switch.
            default:
               throw new NoWhenBranchMatchedException();
         }
      }

      switch (this) {
         case CUSTOMER_SUPPORT:
         // Without token info these pairs share addresses: CUSTOMER_SUPPORT with OPEN_CHAT, and
         // LICENCES with TERMS_OF_SERVICE.
         case OPEN_CHAT:
            return "https://www.vendor.example/help-center/";
         case PRIVACY_POLICY:
            return "https://www.vendor.example/legal/apps/vpn-privacy-policy";
         case LICENCES:
         case TERMS_OF_SERVICE:
            return "https://www.vendor.example/legal/apps/vpn-tos/";
         case KNOWLEDGE_BASE:
            return "https://www.vendor.example/support/knowledgebase/subcategory/2267/android/";
         case STREAMING_RULES:
            return "https://www.vendor.example/support/knowledgebase/article.aspx/10668/2274/how-to-use-vpn-streaming-mode/#stream_rules";
         default:
            throw new NoWhenBranchMatchedException();
      }
   }
}
