<#ftl output_format="HTML">
<!DOCTYPE html>
<html>
<head><meta charset="utf-8"><title>Log in</title></head>
<body>
<h1>Log in to ${clientId}</h1>
<form method="post" action="${action}">
  <p><label>Username <input name="username" required autofocus></label></p>
  <p><label>Roles (comma separated) <input name="roles"></label></p>
  <p><button type="submit">Log in</button></p>
</form>
</body>
</html>
