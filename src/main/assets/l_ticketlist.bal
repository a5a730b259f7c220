{"views": [
  {"name": "pnl_hlv", "type": "Panel", "parent": "", "left": 0, "top": 0, "width": "100%", "height": "100%"}
]}
