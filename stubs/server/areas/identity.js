'use strict';
// Stand-in for the sign-in service's token exchange that GetStartedScreen calls after Google Sign-In
// (accounts:signInWithIdp). It reads the claims of the ID token that the Google Sign-In stand-in gives
// (stubs/java: an unsigned token) and answers with the account the app reads: localId, email,
// displayName, photoUrl. A token without a subject is refused as the service would.
const { HttpError } = require('../lib/http');

module.exports = function identity(app) {
  app.router.post('/v1/accounts:signInWithIdp', (ctx) => {
    const postBody = new URLSearchParams(String(ctx.fields.postBody || ''));
    const parts = String(postBody.get('id_token') || '').split('.');
    let claims = {};
    try {
      claims = JSON.parse(Buffer.from(parts[1] || '', 'base64url').toString('utf8'));
    } catch (e) {
      claims = {};
    }
    if (!claims.sub) throw new HttpError(400, { error: { code: 400, message: 'INVALID_IDP_RESPONSE' } });
    return {
      localId: 'google-' + claims.sub, email: claims.email || '', displayName: claims.name || '',
      photoUrl: claims.picture || '', providerId: postBody.get('providerId') || 'google.com',
    };
  });
};
